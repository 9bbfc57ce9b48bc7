package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat

import androidx.paging.PagingData
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatItemsForAdapter

class PagingDataCollector(private val fragment: PrivateChatFragment) : suspend (PagingData<ChatItemsForAdapter>) -> Unit {
    override suspend fun invoke(pagingData: PagingData<ChatItemsForAdapter>) {
        try {
            fragment.adapter.run {
                // A null callViewModel makes this false, so the adapter markers are refreshed only
                // when it exists and updateAfterCall is false.
                if (fragment.callViewModel?.updateAfterCall == false) {
                    newId = fragment.messageViewModel.firstNemMsgId
                    lastMessageRead = fragment.messageViewModel.lastMessageRead
                    lastMessageReceived = fragment.messageViewModel.lastMessageReceived
                    notifyDataSetChanged()
                }
            }
            // submitData suspends while this generation is current and a newer one cancels it; the
            // catch then returns with no scroll.
            fragment.adapter.submitData(pagingData)
        } catch (error: Exception) {
            // Submission failed: skip scrolling to the last message
            return
        }

        try {
            // The last ID is set before scrolling; errors from either step are ignored.
            fragment.setLastID()
            fragment.toLastMessage()
        } catch (ignore: Exception) {
            // Errors while scrolling are ignored
        }
    }
}
