package dalvirex.wewe.utils.mapper

import dalvirex.wewe.data.db.entity.ChatListEntity
import dalvirex.wewe.data.network.model.chats.ChatsItem

/**
 * Copies every chat field except messages, which the entity does not hold; idKey is the local row
 * key (the list position).
 */
fun ChatsItem.toDB(idKey: Int): ChatListEntity {
    return ChatListEntity(
        idKey = idKey,
        weweId = weweId,
        chatKey = chatKey,
        id = id,
        friendId = friendId,
        avatar = avatar,
        isOnline = isOnline,
        lastMessageDate = lastMessageDate,
        title = title,
        countNewMessage =  countNewMessage
    )
}

fun List<ChatsItem>.toDB() = mapIndexed { index, it ->
    it.toDB(index)
}

/**
 * The list entity keeps no messages, so newMessages always comes back empty; a round trip through
 * toDB and back drops them.
 */
fun ChatListEntity.toShow(): ChatsItem {
    return ChatsItem(
        weweId = weweId,
        chatKey = chatKey,
        id = id,
        friendId = friendId,
        avatar = avatar,
        isOnline = isOnline,
        lastMessageDate = lastMessageDate,
        title = title,
        newMessages = emptyList(),
        countNewMessage =  countNewMessage
    )
}

fun List<ChatListEntity>.toShow() = map {
    it.toShow()
}
