/*
 * Updates the file-sending panel from a (flag, count) pair. While the count is within
 * sendFileCount, it shows the count and total in tvCountSendFile; once the count goes past that
 * total, it resets the signal and hides the panel.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat

import dalvirex.wewe.R
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.MessageViewModel
import dalvirex.wewe.utils.extension.gone

class SendFileCountHandler(
    private val model: MessageViewModel,
    private val fragment: PrivateChatFragment
) {
    operator fun invoke(count: Pair<Boolean, Int>) {
        if (count.first) {
            // Example: with sendFileCount 3, counts 1 to 3 update the text and a count of 4 closes
            // the panel.
            if (count.second > model.sendFileCount) {
                model.isFileSend.value = Pair(false, 0)
                model.sentFileCount = 1
                fragment.binding.clSendFile.gone()
            } else {
                fragment.binding.tvCountSendFile.text = fragment.getString(
                        R.string.tv_send_file_count,
                        count.second.toString(),
                        fragment.messageViewModel.sendFileCount.toString()
                    )
            }
        }
    }
}
