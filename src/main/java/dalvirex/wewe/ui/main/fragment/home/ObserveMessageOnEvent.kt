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
        // A missing text is stored as an empty string, and every new row starts with seen set to
        // 0.
        val itemChatEntity = MessageItemEntity(
            data.id,
            data.text ?: "",
            authorId = "",
            timestamp =  data.createdAt,
            seen = 0,
            chatId = data.chatListId,
            authorNickname = data.nickname,
            forwardedName = data.forwardSenderName,
            forwardedNameId = data.forwardSenderId,
            null,
            null,
            0,
            avatar = data.avatar,
            "",
            null,
            type = data.type,
            userId = data.userId,
            currentUser = sessionRepository.getCurrentUser(),
            serverCode = sessionRepository.getServerCode(),
        )
        messageUseCase.insertMessage(itemChatEntity)
    }
}
