/*
 * Implements the message repository by routing each call to one of three sources. The network
 * manager serves remote message data and status, the message DAO serves stored rows, and the
 * new-message-count DAO serves per-chat counters. The paged chat stream joins several of these:
 * its paging source gets the DAO, the current user id from the session repository, the encryption
 * service, the chat key and user settings. Apart from that stream and the filter on bulk inserts,
 * each method passes its arguments straight to its delegate and returns the delegate's result
 * unchanged.
 */
package dalvirex.wewe.data.repository.message

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import javax.crypto.SecretKey
import kotlinx.coroutines.flow.Flow
import dalvirex.wewe.data.crypto.rsa.EncryptionService
import dalvirex.wewe.data.db.dao.MessageDao
import dalvirex.wewe.data.db.dao.NewMessageCountDao
import dalvirex.wewe.data.db.entity.MessageItemEntity
import dalvirex.wewe.data.db.entity.NewMessageCount
import dalvirex.wewe.data.network.manager.NetworkManager
import dalvirex.wewe.data.network.model.RequestSuccess
import dalvirex.wewe.data.network.model.message.LastMessageStatus
import dalvirex.wewe.data.network.model.message.MessageResponse
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.repository.settings.user.UserSettingsRepository
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatItemsForAdapter
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatPagingSource
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.MessageType
import dalvirex.wewe.ui.main.fragment.home.model.ChangeMessageStatus

class MessageRepositoryImpl(
    private val networkManager: NetworkManager,
    private val messageDao: MessageDao,
    private val newMessageCountDao: NewMessageCountDao,
    private val encryptionService: EncryptionService,
    private val sessionRepository: MobileApiSessionRepository,
    private val settings: UserSettingsRepository
) : MessageRepository {
    override suspend fun getMessage(
        chatListId: Int, limit: Int, offset: Int
    ): MessageResponse? {
        return networkManager.getMessage(
            chatListId, limit, offset
        )
    }

    override suspend fun changeMessageStatus(
        changeMessageStatus: ChangeMessageStatus
    ): RequestSuccess? {
        return networkManager.changeMessageStatus(changeMessageStatus)
    }

    override suspend fun getMessageStatus(
        chatListId: Int
    ): LastMessageStatus {
        return networkManager.getMessageStatus(chatListId)
    }

    override suspend fun getMessageById(
        messageId: Int, chatListId: Int
    ): MessageItemEntity? {
        return messageDao.getMessageById(messageId, chatListId)
    }

    override suspend fun getMessages(): List<MessageItemEntity> {
        return messageDao.getMessages()
    }

    override fun getMessages(chatId: Int, chatKey: SecretKey): Flow<PagingData<ChatItemsForAdapter>> {
        // As a worked example, the first load asks for 40 items and later loads ask for 20 each. A
        // further page is requested once display comes within 10 items of a loaded end. With
        // placeholders off, items not yet loaded are not counted in the list size.
        return  Pager(
            config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 10,
                enablePlaceholders = false,
                initialLoadSize = 40
            ),
            pagingSourceFactory = {
                ChatPagingSource(
                    messageDao,
                    sessionRepository.getCurrentUser(),
                    chatId,
                    encryptionService,
                    chatKey,
                    settings
                )
            }
        ).flow
    }

    override suspend fun insertMessage(message: MessageItemEntity) {
        messageDao.insertMessage(message)
    }

    override suspend fun updateMessage(message: MessageItemEntity) {
       messageDao.upsertMessage(message)
    }

    override suspend fun deleteMessageById(
        messageId: Int, chatListId: Int, userId: Int, serverCode: String
    ) {
        messageDao.deleteMessageById(messageId, chatListId, userId, serverCode)
    }


    override suspend fun insertMessages(
        messages: List<MessageItemEntity>
    ) {
        // Messages whose type equals the deleted type are dropped before storage. For example, a
        // batch of 5 with 2 deleted stores 3, and a batch holding only deleted messages passes an
        // empty list to the DAO.
        val filteredMessages = messages.filter { entity ->
            entity.type != MessageType.DELETED.type
        }
        messageDao.insertMessages(filteredMessages)
    }


    override suspend fun getAllMessageCounts(): List<NewMessageCount> {
        return newMessageCountDao.getAllMessageCounts()
    }

    override suspend fun getMessageCount(chatListId: Int): NewMessageCount? {
        return newMessageCountDao.getMessageCount(chatListId)
    }

    override suspend fun upsert(newMessageCount: NewMessageCount) {
        newMessageCountDao.upsert(newMessageCount)
    }

    override suspend fun deleteByChatListId(chatListId: Int) {
        newMessageCountDao.deleteByChatListId(chatListId)
    }


}
