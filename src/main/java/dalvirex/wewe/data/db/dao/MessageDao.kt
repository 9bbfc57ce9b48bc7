package dalvirex.wewe.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

import dalvirex.wewe.data.db.entity.MessageItemEntity

@Dao
interface MessageDao {
    /**
     * Pages are ordered newest id first: startIndex 40 with loadSize 20 skips 40 rows and returns
     * the next 20. The Flow emits again whenever messages_item changes.
     */
    @Query("SELECT * FROM messages_item WHERE chatListId = :chatId ORDER BY id DESC LIMIT :loadSize OFFSET :startIndex")
    fun getMessages(chatId: Int, startIndex: Int, loadSize: Int): Flow<List<MessageItemEntity>>

    @Query("SELECT * FROM messages_item")
    suspend fun getMessages(): List<MessageItemEntity>

    /**
     * All four values must match, so a message with the same id under another owner or server code
     * is kept.
     */
    @Query("DELETE FROM messages_item WHERE id = :messageId AND chatListId = :chatListId AND ownerUserId = :userId AND serverCode = :serverCode")
    suspend fun deleteMessageById(messageId: Int, chatListId: Int, userId: Int, serverCode: String)

    @Query("DELETE FROM messages_item WHERE chatListId = :chatListId AND ownerUserId = :userId AND serverCode = :serverCode")
    suspend fun deleteMessageByChatId(chatListId: Int, userId: Int, serverCode: String)

    @Query("DELETE FROM messages_item WHERE ownerUserId = :userId AND serverCode = :serverCode")
    suspend fun deleteUserMessage(userId: Int, serverCode: String)

    @Query("DELETE FROM messages_item")
    suspend fun clearTable()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessage(message: MessageItemEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessages(messages: List<MessageItemEntity>)

    /**
     * ABORT throws on a constraint clash; if no row has this primary key, nothing is written.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun updateMessage(message: MessageItemEntity)

    /**
     * The lookup and the write run in one transaction, so they act on the same state of the row.
     */
    @Transaction
    suspend fun upsertMessage(message: MessageItemEntity) {
        // An existing row keeps its first createdAt; the incoming createdAt becomes updateAt, and
        // only text, file name and type are taken from the new message. A new row is inserted only
        // when no row matches both id and chat.
        getMessageById(message.id, message.chatListId)?.apply {
            updateMessage(copy(
                createdAt = createdAt,
                updateAt = message.createdAt,
                msg = message.msg,
                fileName = message.fileName,
                type = message.type
            ))
        } ?: insertMessage(message)
    }

    @Query("SELECT * FROM messages_item WHERE id = :messageId AND chatListId = :chatListId")
    suspend fun getMessageById(messageId: Int, chatListId: Int): MessageItemEntity?
}
