/*
 * Declares the message data operations the app relies on. They cover network calls that fetch a
 * chat's messages and their status, and local storage of message rows. They also cover a paged,
 * key-bound stream of a chat's items for display, and per-chat new-message counters.
 */
package dalvirex.wewe.data.repository.message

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

interface MessageRepository {
    /**
     * The defaults of 200 and 0 are declared here, and Kotlin overrides inherit them, so calls on
     * an implementation that omit the arguments get these same values.
     */
    suspend fun getMessage (chatListId: Int, limit: Int = 200, offset:Int = 0): MessageResponse?
    suspend fun changeMessageStatus(changeMessageStatus: ChangeMessageStatus): RequestSuccess?
    suspend fun getMessageStatus(chatListId: Int):LastMessageStatus
    suspend fun getMessageById(messageId: Int, chatListId: Int): MessageItemEntity?
    suspend fun getMessages(): List<MessageItemEntity>
    /**
     * Unlike the suspend overload above, this returns a cold paging stream and needs the chat's
     * key to build it.
     */
    fun getMessages(chatId: Int, chatKey: SecretKey): Flow<PagingData<ChatItemsForAdapter>>
    suspend fun insertMessage(message: MessageItemEntity)
    suspend fun updateMessage(message: MessageItemEntity)
    suspend fun deleteMessageById(messageId: Int, chatListId: Int, userId: Int, serverCode: String)
    suspend fun insertMessages(messages: List<MessageItemEntity>)

    suspend fun getAllMessageCounts(): List<NewMessageCount>
    suspend fun getMessageCount(chatListId: Int): NewMessageCount?
    suspend fun upsert(newMessageCount: NewMessageCount)

    suspend fun deleteByChatListId(chatListId: Int )
}
