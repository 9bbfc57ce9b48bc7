/*
 * Collects the adapter's load states and, after a refresh finishes while isNeedToUpdate is set,
 * rebinds every message row. collectLatest drops handling of an older state when a newer one
 * arrives.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat

import androidx.paging.LoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatItemsForAdapter

class LoadStateFlowCollector(private val fragment: PrivateChatFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.adapter.loadStateFlow.collectLatest { loadStates ->
            if (loadStates.refresh is LoadState.NotLoading && fragment.isNeedToUpdate) {
                // The flag is cleared before the loop, so later NotLoading states skip the rebind
                // until it is set again.
                fragment.isNeedToUpdate = false
                fragment.adapter.snapshot().items
                    .forEachIndexed { index, item ->
                        if (item is ChatItemsForAdapter.MyMessage || item is ChatItemsForAdapter.OtherMessage) {
                            fragment.adapter.notifyItemChanged(index)
                        }
                    }
            }
        }
    }
}
