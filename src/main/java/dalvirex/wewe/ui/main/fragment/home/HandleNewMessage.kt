/*
 * Saves an incoming NewMessage to the local database, but only when its sender is the current
 * user. The message is first built as an adapter MyMessage and then mapped field by field into a
 * MessageItemEntity before insertion.
 */
package dalvirex.wewe.ui.main.fragment.home

import dalvirex.wewe.data.db.entity.MessageItemEntity
import dalvirex.wewe.data.network.socet.NewMessage
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatItemsForAdapter

internal suspend fun ChatsViewModel.handleNewMessage(data: NewMessage) {
    // Any exception from the session lookup, the mapping or the insert is swallowed here, so a
    // failed message is dropped without a trace.
    runCatching {
        // Only messages sent by the current user are stored here
        if (data.userId == sessionRepository.getCurrentUser()) {
            val myMessage = ChatItemsForAdapter.MyMessage(
                data.text.orEmpty(),
                "",
                data.createdAt,
                0,
                data.chatListId,
                data.nickname,
                forwardSenderId = data.forwardSenderId,
                messageId = data.id,
                id = data.id,
                targetId = data.targetId,
                avatar = data.avatar,
                type = data.type,
                userId = data.userId,
                header = false
            )

            // The positional arguments copy MyMessage fields. The empty strings, -1 and null fill
            // slots that MyMessage does not carry, and a null messageId becomes 0. The owner and
            // server code tie the row to the current session.
            val messageEntity = MessageItemEntity(
                myMessage.id,
                myMessage.msg,
                "",
                myMessage.createdAt,
                myMessage.deletedFromServer,
                myMessage.chatListId,
                myMessage.nickname,
                "",
                -1,
                null,
                myMessage.updateAt,
                myMessage.messageId ?: 0,
                myMessage.avatar,
                "",
                myMessage.callTime,
                myMessage.type,
                myMessage.userId,
                ownerUserId = sessionRepository.getCurrentUser(),
                serverCode = sessionRepository.getServerCode()
            )

            messageUseCase.insertMessage(messageEntity)
        }
    }
}
