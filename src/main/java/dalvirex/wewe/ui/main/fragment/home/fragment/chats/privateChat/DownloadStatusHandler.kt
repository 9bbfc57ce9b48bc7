/*
 * Reacts to a download signal pair: when its flag is true, it resets isDownload, shows a status
 * string in tvOnline and restores the online view three seconds later on the main thread.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat

import android.os.Handler
import android.os.Looper
import dalvirex.wewe.R
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.MessageViewModel
import dalvirex.wewe.utils.extension.visible

class DownloadStatusHandler(
    private val model: MessageViewModel,
    private val fragment: PrivateChatFragment
) {

    operator fun invoke(file: Pair<Boolean, String>) {
        if (file.first) {
            model.isDownload.value = Pair(false, "")
            fragment.binding.tvOnline.text = fragment.getString(R.string.tv_inpyt_file)
            fragment.binding.tvOnline.visible()
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                // isOnline is read when the delayed task runs, so the restored view matches the
                // status at that moment.
                fragment.setOnlineView(model.isOnline.value)
            }, 3000)
        }
    }
}
