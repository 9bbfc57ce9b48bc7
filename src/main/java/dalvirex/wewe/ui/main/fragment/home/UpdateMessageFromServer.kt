/*
 * Writes a server-sent message into local storage, using the stored copy found by targetId and
 * chatListId. When that copy exists, its text (the file name for file messages), nickname and
 * avatar are carried into the new row. When it does not exist, a deleted-message placeholder is
 * AES-encrypted with the chat's key and stored under "Unknown User" with no avatar.
 */
package dalvirex.wewe.ui.main.fragment.home

import dalvirex.wewe.data.network.model.chats.ChatsItem
import dalvirex.wewe.data.network.model.message.MessageItem
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.MessageType
import dalvirex.wewe.utils.helper.MessageParseHelper

internal suspend fun ChatsViewModel.updateMessageFromServer(
    message: MessageItem,
    chatItem: ChatsItem
) {
    // A failed lookup ends the update with nothing written, while a null result takes the
    // placeholder branch.
    val localMessage = runCatching {
        messageUseCase.getMessageById(message.targetId, message.chatListId)
    }.getOrElse { return }

    if (localMessage != null) {
        val messageText = if (localMessage.type == MessageType.FILE.type) localMessage.fileName.orEmpty() else localMessage.msg
        val messageEntity = MessageParseHelper.mapMessageItemToEntity(
            message,
            messageText,
            localMessage.nickname,
            localMessage.avatar,
            sessionRepository.getCurrentUser(),
            sessionRepository.getServerCode(),

            )
        messageUseCase.insertMessage(messageEntity)
    } else {
        // The chat's AES key is recovered by decrypting chatKey with the user's private key.
        // Unlike the lookup, failures in this step propagate to the caller.
        val privateKey = keyGeneratorService.stringToPrivateKey(sessionRepository.loadKey().private_())
        val aesKey = keyGeneratorService.stringToAes(
            encryptionService.decryptStringWithPrivateKey(chatItem.chatKey ?: "", privateKey)
        )
        val deletedText = "Message was delete"
        val encodedMessage = encryptionService.encryptAES(deletedText, aesKey)

        val messageEntity = MessageParseHelper.mapMessageItemToEntity(
            message,
            encodedMessage,
            "Unknown User",
            "",
            sessionRepository.getCurrentUser(),
            sessionRepository.getServerCode()
        )

        messageUseCase.insertMessage(messageEntity)


        keyGeneratorService.stringToAes(
            encryptionService.decryptStringWithPrivateKey(
                chatItem.chatKey ?: "",
                keyGeneratorService.stringToPrivateKey(sessionRepository.loadKey().private_())
            )
        )
    }
}
