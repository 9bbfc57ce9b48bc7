/*
 * Suspend callback that receives each paged snapshot of chat items and stores it in the view
 * model's chat items flow.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats

import androidx.paging.PagingData

import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatItemsForAdapter

private class ChatItemsRefresh(
    private val model: MessageViewModel,
) : suspend (PagingData<ChatItemsForAdapter>) -> Unit {
    override suspend fun invoke(data: PagingData<ChatItemsForAdapter>) {
        model._chatItemsFlow.value = data
    }
}
