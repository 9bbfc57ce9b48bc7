/*
 * Replaces the paging data in _chatItemsFlow, so collectors of that flow receive the new page set.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats

import androidx.paging.PagingData

import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatItemsForAdapter

fun MessageViewModel.updateChatItems(data:PagingData<ChatItemsForAdapter>){
    _chatItemsFlow.value = data
}
