/*
 * Watches the adapter's paging load states and, after a refresh finishes, redraws every own and
 * other message row once, but only when isNeedToUpdate asks for it.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat

import androidx.paging.LoadState
import kotlinx.coroutines.flow.collectLatest
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatItemsForAdapter

/** После завершения обновления списка, если нужно, перерисовывает все свои и чужие сообщения в списке */
internal class LoadStateCollector(
    private val fragment: GroupChatFragment
) {
    suspend fun collect() {
        // collectLatest drops an unfinished pass when a newer load state arrives.
        fragment.adapter.loadStateFlow.collectLatest { loadStates ->
            if (loadStates.refresh is LoadState.NotLoading) {
                if (fragment.isNeedToUpdate) {
                    // Clearing the flag before redrawing means later NotLoading emissions skip the
                    // redraw until something sets it to true again.
                    fragment.isNeedToUpdate = false

                    fragment.adapter.snapshot().items.forEachIndexed { index, it ->
                        if (it is ChatItemsForAdapter.MyMessage)
                            fragment.adapter.notifyItemChanged(index)
                        if (it is ChatItemsForAdapter.OtherMessage) fragment.adapter.notifyItemChanged(
                            index
                        )
                    }
                }
            }
        }
    }
}
