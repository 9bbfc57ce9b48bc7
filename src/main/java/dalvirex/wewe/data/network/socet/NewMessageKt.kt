@file:JvmName("NewMessageKt")

package dalvirex.wewe.data.network.socet

import dalvirex.wewe.data.db.entity.MessageItemEntity

/**
 * Maps a socket message to its stored row, owned by currentUser on the given server. The message
 * id doubles as messageId, a forward keeps its sender's name in nicknameReplay, and the file, if
 * any, is flattened into the file columns.
 */
fun NewMessage.toMessageItemEntity(
    currentUser: Int,
    serverCode: String?
): MessageItemEntity {
    return MessageItemEntity(
        id = id,
        msg = text ?: "",
        msgReplay = "",
        createdAt = createdAt,
        chatListId = chatListId,
        nickname = nickname,
        nicknameReplay = forwardSenderName,
        forwardSenderId = forwardSenderId,
        messageId = id,
        avatar = avatar,
        callTime = callTime,
        type = type,
        userId = userId,
        targetId = targetId,
        fileId = file?.id,
        fileName = file?.fileName,
        fileType = file?.type,
        fileSize = file?.size,
        fileCreatedAt = file?.createdAt,
        localIdMsg = localId,
        ownerUserId = currentUser,
        serverCode = serverCode ?: ""
    )
}
