package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat

import androidx.paging.PagingData
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatItemsForAdapter

class PagingDataCollector(private val fragment: PrivateChatFragment) : suspend (PagingData<ChatItemsForAdapter>) -> Unit {
    override suspend fun invoke(pagingData: PagingData<ChatItemsForAdapter>) = coroutineScope {
        launch {
            try {
                fragment.adapter.run {
                    // A null callViewModel makes this false, so the adapter markers are refreshed
                    // only when it exists and updateAfterCall is false.
                    if (fragment.callViewModel?.updateAfterCall == false) {
                        newId = fragment.messageViewModel.firstNewMsgId
                        lastMessageRead = fragment.messageViewModel.lastMessageRead
                        lastMessageReceived = fragment.messageViewModel.lastMessageReceived
                        notifyDataSetChanged()
                    }
                }
                // submitData suspends while this generation is current and a newer one cancels it.
                fragment.adapter.submitData(pagingData)
            } catch (error: Exception) {
                // Submission failed: no last id is set
                return@launch
            }
        }

        // Runs once the adapter has presented the pages. Scrolling is left to NewMessageAction
        // (only while the user has not scrolled away) and FirstLoadStateCollector (first open).
        fragment.adapter.onPagesUpdatedFlow.first()
        try {
            fragment.setLastID()
        } catch (ignore: Exception) {
            // Errors are ignored
        }
    }
}
