/*
 * Handles the first finished refresh that leaves items in the chat list. It hides the loading bar,
 * clears isFirstOpen so this runs only once, and scrolls to the first new message.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import dalvirex.wewe.utils.extension.gone
import dalvirex.wewe.utils.helper.RecyclerViewHelper

class FirstLoadStateCollector(private val fragment: PrivateChatFragment) {
    operator fun invoke(loadStates: CombinedLoadStates) {
        if (loadStates.refresh is LoadState.NotLoading && fragment.adapter.itemCount > 0 && fragment.isFirstOpen) {
            fragment.binding.pbLoadMessage.gone()
            fragment.isFirstOpen = false
            // Offset from the end of the list to the first new message, or 1 if there is none
            fragment.firstNewPosition = if (fragment.messageViewModel.firstNewMsgId == -1) 1
                else fragment.adapter.itemCount -
                        RecyclerViewHelper.findItemPositionById(
                            fragment.adapter,
                            fragment.messageViewModel.firstNewMsgId
                        )
            // Example: with 50 items and the new message at index 40, the offset is 10 and index
            // 40 is shown. With no new message, the offset of 1 lands on index 49, the last item.
            fragment.binding.rvMessage.scrollToPosition(
                fragment.adapter.itemCount - fragment.firstNewPosition
            )
        }
    }
}
