/*
 * Replaces chatsList with the given list, and a null list leaves it unchanged.
 */
package dalvirex.wewe.ui.main.fragment.home

import dalvirex.wewe.data.network.model.chats.ChatsItem

internal fun ChatsViewModel.setOnlineChats(list: List<ChatsItem>?) {
    list?.let { chatsList.value = it }
}
