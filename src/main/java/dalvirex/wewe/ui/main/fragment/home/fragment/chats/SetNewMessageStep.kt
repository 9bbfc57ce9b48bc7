package dalvirex.wewe.ui.main.fragment.home.fragment.chats

import dalvirex.wewe.data.db.entity.MessageItemEntity
import dalvirex.wewe.data.network.socet.NewMessage
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatItemsForAdapter
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.MessageType

/**
 * Saves the chat's last-message row for an incoming message that targets another message, looked
 * up by targetId within the chat.
 */
private suspend fun MessageViewModel.setNewMessageStep(data: NewMessage, message: ChatItemsForAdapter.OtherMessage) {
    // A failed lookup is caught, and then no row is written at all.
    runCatching {
        messageUseCase.getMessageById(data.targetId, data.chatListId)
    }.onSuccess { targetUserEntity ->
        if (targetUserEntity != null) {
            // For a file target the preview uses its file name, or "File" if it has none.
            val content = if (targetUserEntity.type == MessageType.FILE.type)
                targetUserEntity.fileName ?: "File"
            else
                targetUserEntity.msg
            insertLastMessage(
                MessageItemEntity(
                    id = message.id,
                    msg = message.msg,
                    content = content,
                    createdAt = message.createdAt,
                    deletedFromServer = message.deletedFromServer,
                    chatListId = message.chatListId,
                    nickname = message.nickname,
                    povotName = getNickById(targetUserEntity.userId),
                    povotId = -1,
                    povotImage = null,
                    updateAt = message.updateAt,
                    messageId = message.messageId ?: 0,
                    avatar = message.avatar,
                    targetUserAvatar = targetUserEntity.avatar,
                    callTime = message.callTime,
                    type = message.type,
                    userId = message.userId,
                    currentUser = sessionRepository.getCurrentUser(),
                    serverCode = sessionRepository.getServerCode()
                )
            )
        } else {
            insertLastMessage(
                MessageItemEntity(
                    id = message.id,
                    msg = message.msg,
                    content = chatKey?.let {
                        encryptionService.encryptAES(
                            "Message was delete",
                            it
                        )
                    } ?: "",
                    createdAt = message.createdAt,
                    deletedFromServer = message.deletedFromServer,
                    chatListId = message.chatListId,
                    nickname = message.nickname,
                    povotName = "Unknown User",
                    povotId = -1,
                    povotImage = null,
                    updateAt = message.updateAt,
                    messageId = message.messageId ?: 0,
                    avatar = message.avatar,
                    targetUserAvatar = "",
                    callTime = message.callTime,
                    type = message.type,
                    userId = message.userId,
                    currentUser = sessionRepository.getCurrentUser(),
                    serverCode = sessionRepository.getServerCode()
                )
            )
        }
    }

}
