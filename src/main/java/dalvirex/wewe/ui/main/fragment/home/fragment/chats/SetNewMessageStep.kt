/*
 * Stores an incoming message that replies to another message, and fills in the reply preview from
 * the local copy of the target message. The target is looked up by data.targetId and
 * data.chatListId. If it is found, its text or file name, its author's nickname and its avatar
 * fill the reply fields; if not, fixed placeholder values are used. Both paths hand the built row
 * to insertLastMessage, with ownerUserId and serverCode taken from sessionRepository.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats

import dalvirex.wewe.data.db.entity.MessageItemEntity
import dalvirex.wewe.data.network.socet.NewMessage
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatItemsForAdapter
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.MessageType

private suspend fun MessageViewModel.setNewMessageStep(data: NewMessage, message: ChatItemsForAdapter.OtherMessage) {
    // Only this lookup sits inside runCatching, so if it throws, no row is inserted, while an
    // exception from insertLastMessage inside onSuccess is not caught here.
    runCatching {
        messageUseCase.getMessageById(data.targetId, data.chatListId)
    }.onSuccess { targetUserEntity ->
        if (targetUserEntity != null) {
            // For a file message the preview is its file name, or "File" when that is null, and
            // any other type uses the stored msg.
            val content = if (targetUserEntity.type == MessageType.FILE.type)
                targetUserEntity.fileName ?: "File"
            else
                targetUserEntity.msg
            // forwardSenderId -1 and userStatuses null are set on both paths, and a null messageId
            // is stored as 0.
            insertLastMessage(
                MessageItemEntity(
                    id = message.id,
                    msg = message.msg,
                    msgReplay = content,
                    createdAt = message.createdAt,
                    deletedFromServer = message.deletedFromServer,
                    chatListId = message.chatListId,
                    nickname = message.nickname,
                    nicknameReplay = getNickById(targetUserEntity.userId),
                    forwardSenderId = -1,
                    userStatuses = null,
                    updateAt = message.updateAt,
                    messageId = message.messageId ?: 0,
                    avatar = message.avatar,
                    avatarReplay = targetUserEntity.avatar,
                    callTime = message.callTime,
                    type = message.type,
                    userId = message.userId,
                    ownerUserId = sessionRepository.getCurrentUser(),
                    serverCode = sessionRepository.getServerCode()
                )
            )
        } else {
            insertLastMessage(
                MessageItemEntity(
                    id = message.id,
                    msg = message.msg,
                    msgReplay = chatKey?.let {
                        // The placeholder reply text is encrypted with chatKey when a key is set,
                        // and with a null chatKey msgReplay becomes an empty string.
                        encryptionService.encryptAES(
                            "Message was delete",
                            it
                        )
                    } ?: "",
                    createdAt = message.createdAt,
                    deletedFromServer = message.deletedFromServer,
                    chatListId = message.chatListId,
                    nickname = message.nickname,
                    nicknameReplay = "Unknown User",
                    forwardSenderId = -1,
                    userStatuses = null,
                    updateAt = message.updateAt,
                    messageId = message.messageId ?: 0,
                    avatar = message.avatar,
                    avatarReplay = "",
                    callTime = message.callTime,
                    type = message.type,
                    userId = message.userId,
                    ownerUserId = sessionRepository.getCurrentUser(),
                    serverCode = sessionRepository.getServerCode()
                )
            )
        }
    }

}
