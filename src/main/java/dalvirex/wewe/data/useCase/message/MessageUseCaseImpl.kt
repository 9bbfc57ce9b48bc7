/*
 * Implements MessageUseCase by delegating to MessageRepository through two constructor parameters
 * of that same type. The three networking calls use messageRepository, and every other call uses
 * repository. If both parameters receive the same instance, the split has no effect; if they
 * differ, server requests and local storage go to different objects. No method transforms
 * arguments or results.
 */
package dalvirex.wewe.data.useCase.message

import androidx.paging.PagingData
import javax.crypto.SecretKey
import kotlinx.coroutines.flow.Flow
import dalvirex.wewe.data.db.entity.MessageItemEntity
import dalvirex.wewe.data.db.entity.NewMessageCount
import dalvirex.wewe.data.network.model.RequestSuccess
import dalvirex.wewe.data.network.model.message.LastMessageStatus
import dalvirex.wewe.data.network.model.message.MessageResponse
import dalvirex.wewe.data.repository.message.MessageRepository
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatItemsForAdapter
import dalvirex.wewe.ui.main.fragment.home.model.ChangeMessageStatus

class MessageUseCaseImpl(
    private val messageRepository: MessageRepository,
    private val repository: MessageRepository
) : MessageUseCase {
    /**
     * No defaults are written here because an override inherits them from the interface, so
     * getMessage(3) on this class still passes limit 200 and offset 0 to the repository.
     */
    override suspend fun getMessage(chatListId: Int, limit: Int, offset: Int): MessageResponse? =
        messageRepository.getMessage(chatListId, limit, offset)

    override suspend fun changeMessageStatus(changeMessageStatus: ChangeMessageStatus): RequestSuccess? =
        messageRepository.changeMessageStatus(changeMessageStatus)

    override suspend fun getMessageStatus(chatListId: Int): LastMessageStatus =
        messageRepository.getMessageStatus(chatListId)

    override fun getMessages(chatId: Int, chatKey: SecretKey): Flow<PagingData<ChatItemsForAdapter>> =
        repository.getMessages(chatId, chatKey)

    override suspend fun getMessageById(messageId: Int, chatListId: Int): MessageItemEntity? =
        repository.getMessageById(messageId, chatListId)

    override suspend fun getMessages(): List<MessageItemEntity> =
        repository.getMessages()

    override suspend fun insertMessage(message: MessageItemEntity) =
        repository.insertMessage(message)

    override suspend fun updateMessage(message: MessageItemEntity) =
        repository.updateMessage(message)

    /**
     * All four identifiers, including serverCode, go to the repository unchanged and in the same
     * order; this layer does no checks on them.
     */
    override suspend fun deleteMessageById(
        messageId: Int,
        chatListId: Int,
        userId: Int,
        serverCode: String
    ) =
        repository.deleteMessageById(messageId, chatListId, userId, serverCode)

    override suspend fun insertMessages(messages: List<MessageItemEntity>) =
        repository.insertMessages(messages)

    override suspend fun getAllMessageCounts(): List<NewMessageCount> =
        repository.getAllMessageCounts()

    override suspend fun getMessageCount(chatListId: Int): NewMessageCount? =
        repository.getMessageCount(chatListId)

    /**
     * Forwards the NewMessageCount as it is; whether an existing count for the chat is replaced is
     * decided in the repository.
     */
    override suspend fun upsert(newMessageCount: NewMessageCount) =
        repository.upsert(newMessageCount)

    override suspend fun deleteByChatListId(chatListId: Int) =
        repository.deleteByChatListId(chatListId)
}
