/*
 * Handles the isPrint signal: when the flag is true, it resets isPrint, shows a text status in
 * tvOnline and restores the online view after three seconds.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat

import android.os.Handler
import android.os.Looper
import dalvirex.wewe.R
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.MessageViewModel
import dalvirex.wewe.utils.extension.visible

class OnlineStatusHandler(
    private val model: MessageViewModel,
    private val fragment: PrivateChatFragment
) {

    operator fun invoke(online: Pair<Boolean, String>) {
        if (online.first) {
            model.isPrint.value = Pair(false, "")
            fragment.binding.tvOnline.text = fragment.getString(R.string.tv_inpyt_text)
            fragment.binding.tvOnline.visible()
            val handler = Handler(Looper.getMainLooper())
            // isOnline is read when the task runs, not when it is posted.
            handler.postDelayed({
                fragment.setOnlineView(model.isOnline.value)
            }, 3000)
        }
    }
}
