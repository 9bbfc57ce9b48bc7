/*
 * Declares message operations in three groups: server requests for message pages and status, local
 * CRUD over MessageItemEntity together with a paged Flow for the chat screen, and per-chat
 * NewMessageCount records. Only the paged getMessages is non-suspend, and it shares its name with
 * a parameterless suspend overload that returns a plain list. The defaults on getMessage mean
 * getMessage(7) asks for limit 200 and offset 0.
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
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatItemsForAdapter
import dalvirex.wewe.ui.main.fragment.home.model.ChangeMessageStatus

interface MessageUseCase {

    // networking
    suspend fun getMessage(chatListId: Int, limit: Int = 200, offset: Int = 0): MessageResponse?
    suspend fun changeMessageStatus(changeMessageStatus: ChangeMessageStatus): RequestSuccess?
    suspend fun getMessageStatus(chatListId: Int): LastMessageStatus

    // crud
    fun getMessages(chatId: Int, chatKey: SecretKey): Flow<PagingData<ChatItemsForAdapter>>
    /**
     * A message is found by the pair of message id and chatListId, not by message id alone.
     */
    suspend fun getMessageById(messageId: Int, chatListId: Int): MessageItemEntity?
    suspend fun getMessages(): List<MessageItemEntity>
    suspend fun insertMessage(message: MessageItemEntity)
    suspend fun updateMessage(message: MessageItemEntity)
    /**
     * Deletion takes four values together: message id, chat id, user id and a serverCode string.
     */
    suspend fun deleteMessageById(messageId: Int, chatListId: Int, userId: Int, serverCode: String)
    suspend fun insertMessages(messages: List<MessageItemEntity>)

    // messages count
    suspend fun getAllMessageCounts(): List<NewMessageCount>
    /**
     * The result is nullable, so callers must handle a chat that may have no NewMessageCount.
     */
    suspend fun getMessageCount(chatListId: Int): NewMessageCount?
    suspend fun upsert(newMessageCount: NewMessageCount)
    suspend fun deleteByChatListId(chatListId: Int)

}
