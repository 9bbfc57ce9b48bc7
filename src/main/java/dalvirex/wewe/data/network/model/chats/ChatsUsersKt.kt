/*
 * Maps server user entries to local nick entities and back; the caller supplies the server code
 * and owner id, which the items themselves don't carry.
 */
@file:JvmName("ChatsUsersKt")

package dalvirex.wewe.data.network.model.chats

import dalvirex.wewe.data.db.entity.UserNickEntity

fun List<UserDataItem>.toUserNickEntities(serverCode: String, userOwner: Int): List<UserNickEntity> = map { item ->
    UserNickEntity(
        item.user.id,
        item.user.weweId,
        item.user.publicKey,
        item.user.nickname,
        serverCode,
        userOwner,
        null,
        item.user.avatar,
        null
    )
}

/**
 * toUserNickEntities does not carry the role over, so each rebuilt item gets an empty role string.
 */
fun List<UserNickEntity>.toUserDataItems(): List<UserDataItem> = map { ent ->
    UserDataItem(
        chatUserRoleType = "",
        user = User(
            id = ent.id,
            weweId = ent.weweId,
            nickname = ent.nickname,
            avatar = ent.avatar,
            publicKey = ent.publicKey
        )
    )
}
