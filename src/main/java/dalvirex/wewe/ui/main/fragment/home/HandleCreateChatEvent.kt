/*
 * Turns a new-chat event into chatCreated only while userKey is set, then clears userKey so later
 * events are ignored.
 */
package dalvirex.wewe.ui.main.fragment.home

import dalvirex.wewe.data.network.socet.NewChatResponse
import dalvirex.wewe.data.network.socet.toChatItem

internal fun ChatsViewModel.handleCreateChatEvent(data: NewChatResponse) {
    if (userKey.isNotEmpty()) {
        chatCreated.value = data.toChatItem(userKey)
        userKey = ""
    }
}
