/*
 * Maps chats between the network ChatsItem and the stored ChatListEntity, singly or as lists.
 * Storing adds an idKey and the caller's user id as ownerId, and reading back drops both, so a
 * round trip loses them.
 */
@file:JvmName("ChatListEntityKt")

package dalvirex.wewe.data.db.entity

import dalvirex.wewe.data.network.model.chats.ChatsItem

fun ChatsItem.toChatListEntity(
    idKey: Int,
    currentUser: Int
): ChatListEntity {
    // ownerId comes from currentUser, not from the item.
    return ChatListEntity(
        idKey = idKey,
        weweId = this.weweId,
        lastMessageDate = this.lastMessageDate,
        chatKey = this.chatKey,
        isOnline = this.isOnline,
        countNewMessage = this.countNewMessage,
        id = this.id,
        ownerId = currentUser,
        friendId = this.friendId,
        avatar = this.avatar,
        title = this.title,
        type = this.type,
        status = this.status
    )
}

fun List<ChatsItem>.toChatListEntityList(currentUser: Int): List<ChatListEntity> {
   // idKey is the list position, so three chats get keys 0, 1 and 2; a later list reuses those
   // keys for whichever chats then sit there.
   return this.mapIndexed { index, item -> item.toChatListEntity(index, currentUser) }
}

fun List<ChatListEntity>.toChatsItemList(): List<ChatsItem> {
    return this.map { it.toChatsItem() }
}

/**
 * newMessages are not stored, so they come back empty.
 */
fun ChatListEntity.toChatsItem(): ChatsItem {
    return ChatsItem(
        weweId = this.weweId,
        lastMessageDate = this.lastMessageDate,
        chatKey = this.chatKey,
        isOnline = this.isOnline,
        countNewMessage = this.countNewMessage,
        newMessages = emptyList(),
        id = this.id,
        friendId = this.friendId,
        avatar = this.avatar,
        title = this.title,
        type = this.type,
        status = this.status
    )
}
