/*
 * Reacts to a download-state pair from MessageViewModel. When the flag is true, it clears the
 * state and shows the file name in the participant text view.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat

import android.os.Handler
import android.os.Looper
import dalvirex.wewe.R
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.MessageViewModel

class FileDownloadStateObserver(
    private val model: MessageViewModel,
    private val fragment: GroupChatFragment,
) : (Pair<Boolean, String>) -> Unit {
    override fun invoke(it: Pair<Boolean, String>) {
        if (it.first) {
            // Resetting to (false, "") makes the observer fire again with a false flag, which does
            // nothing, so the notice is shown once per download.
            model.isDownload.value = Pair(false, "")
            fragment.binding.tvParticipant.text = fragment.getString(R.string.tv_user_inpyt_file, it.second)
            // Show the participant line again after the file notice has been visible for a while
            Handler(Looper.getMainLooper()).postDelayed({
                fragment.setParticipant()
            }, 3000)
        }
    }
}
