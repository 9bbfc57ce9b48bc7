/*
 * Turns a new-chat response into a ChatsItem: its fields are copied, chatKey comes from userKey,
 * and new messages start empty with a zero count.
 */
package dalvirex.wewe.data.network.socet

import dalvirex.wewe.data.network.model.chats.ChatsItem

fun NewChatResponse.toChatItem(userKey: String): ChatsItem {
    return ChatsItem(
        weweId = weweId,
        lastMessageDate = lastMessageDate,
        newMessages = emptyList(),
        chatKey = userKey,
        avatar = avatar,
        title = title,
        isOnline = isOnline,
        id = id,
        friendId = friendId,
        countNewMessage = 0,
    )
}
