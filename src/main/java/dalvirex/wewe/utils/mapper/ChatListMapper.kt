package dalvirex.wewe.utils.mapper

import dalvirex.wewe.data.db.entity.ChatListEntity
import dalvirex.wewe.data.network.model.chats.ChatsItem

/**
 * Copies every chat field except messages, which the entity does not hold.
 */
fun ChatsItem.toDB(): ChatListEntity {
    return ChatListEntity(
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

fun List<ChatsItem>.toDB() = map {
    it.toDB()
}

/**
 * The list entity keeps no messages, so messages always comes back empty; a round trip through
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
        messages = emptyList(),
        countNewMessage =  countNewMessage
    )
}

fun List<ChatListEntity>.toShow() = map {
    it.toShow()
}
