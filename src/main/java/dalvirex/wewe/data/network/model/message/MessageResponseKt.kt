/*
 * Converts a network MessageItem into the socket-layer NewMessage, copying shared fields
 * one-to-one and building a socket FileMessage only for file-type messages.
 */
@file:JvmName("MessageResponseKt")

package dalvirex.wewe.data.network.model.message

import dalvirex.wewe.data.network.socet.NewMessage
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.MessageType

/**
 * Maps a message to the socket model; updateAt and localId are dropped, and messageId,
 * deletedFromServer, forwardSenderId and userStatuses are not carried over.
 */
fun MessageItem.toNewMessage(): NewMessage {
    return NewMessage(
        id = this.id,
        text = this.msg,
        type = this.type,
        userId = this.userId,
        targetId = this.targetId,
        chatListId = this.chatListId,
        avatar = this.avatar,
        nickname = this.nickname,
        createdAt = this.createdAt,
        localId = null,
        file = if (this.type == MessageType.FORWARD_USER_FILE.type || this.type == MessageType.FILE.type) {
            // Example: a FILE message whose file is null still gets an attachment with id -1,
            // fileName "Unknown file name", size 0 and empty type and createdAt; any other type
            // gets null even when file is set.
            dalvirex.wewe.data.network.socet.FileMessage(
                id = this.file?.id ?: -1,
                fileName = this.file?.fileName ?: "Unknown file name",
                type = this.file?.type ?: "",
                size = this.file?.size ?: 0L,
                createdAt = this.file?.createdAt ?: ""
            )
        } else null,
        callTime = this.callTime,
        forwardSenderName = this.forwardSenderName
    )
}
