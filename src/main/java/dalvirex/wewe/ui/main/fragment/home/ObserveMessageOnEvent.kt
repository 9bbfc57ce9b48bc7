package dalvirex.wewe.ui.main.fragment.home

import dalvirex.wewe.data.db.entity.MessageItemEntity
import dalvirex.wewe.data.network.socet.NewMessage

 /**
  * Stores a message pushed by the socket event as a local message row for the current user and
  * server.
  */
 suspend fun ChatsViewModel.observeMessageOnEvent(data: NewMessage) {

    // A message that fails to be saved is ignored
    runCatching {
        // A missing text is stored as an empty string, and every new row starts with
        // deletedFromServer set to 0.
        val itemChatEntity = MessageItemEntity(
            data.id,
            data.text ?: "",
            msgReplay = "",
            createdAt =  data.createdAt,
            deletedFromServer = 0,
            chatListId = data.chatListId,
            nickname = data.nickname,
            nicknameReplay = data.forwardSenderName,
            forwardSenderId = data.forwardSenderId,
            null,
            null,
            0,
            avatar = data.avatar,
            "",
            null,
            type = data.type,
            userId = data.userId,
            ownerUserId = sessionRepository.getCurrentUser(),
            serverCode = sessionRepository.getServerCode(),
        )
        messageUseCase.insertMessage(itemChatEntity)
    }
}
