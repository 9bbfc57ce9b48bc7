/*
 * Updates the send-file panel from a pair holding a flag and the current file number. A number
 * above the view model's total hides the panel and resets the state; otherwise the number and the
 * total are written into the count text.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat

import dalvirex.wewe.R
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.MessageViewModel
import dalvirex.wewe.utils.extension.gone

class SendFileCountObserver(
    private val model: MessageViewModel,
    private val fragment: GroupChatFragment,
) : (Pair<Boolean, Int>) -> Unit {
    override fun invoke(it: Pair<Boolean, Int>) {
        if (it.first) {
            // For example, with sendFileCount 3, a value of 4 ends the batch, while 3 still
            // updates the text.
            if (it.second > model.sendFileCount) {
                model.isFileSend.value = Pair(false, 0)
                model.sentFileCount = 1
                fragment.binding.clSendFile.gone()
            } else {
                fragment.binding.tvCountSendFile.text =
                    fragment.getString(
                        R.string.tv_send_file_count,
                        it.second.toString(),
                        fragment.messageViewModel.sendFileCount.toString(),
                    )
            }
        }
    }
}
