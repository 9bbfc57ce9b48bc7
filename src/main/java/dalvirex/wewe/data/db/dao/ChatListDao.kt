package dalvirex.wewe.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import dalvirex.wewe.data.db.entity.ChatListEntity

@Dao
interface ChatListDao {
    /**
     * REPLACE deletes and re-inserts any row whose primary key clashes, so a stored chat is
     * overwritten whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(chatList: List<ChatListEntity>)

    /**
     * Only this overload filters by owner; the one below returns chats of every owner.
     */
    @Query("SELECT * FROM chat_list WHERE ownerId = :ownerId")
    suspend fun getAllChats(ownerId: Int): List<ChatListEntity>

    @Query("SELECT * FROM chat_list")
    suspend fun getAllChats(): List<ChatListEntity>

    @Query("SELECT * FROM chat_list WHERE id = :id")
    suspend fun getChatById(id: Int): ChatListEntity?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateChat(chatListEntity: ChatListEntity)

    @Query("DELETE FROM chat_list WHERE id = :id")
    suspend fun deleteChat(id: Int)

    @Delete
    suspend fun deleteChat(chatListEntity: ChatListEntity)

    /**
     * The parameter is matched against ownerId, not the chat id, so every chat of that user is
     * removed.
     */
    @Query("DELETE FROM chat_list WHERE ownerId = :id")
    suspend fun deleteUsersChat(id: Int)

    /**
     * Returns null when nothing matches; if several rows share a weweId, only the first result row
     * is returned.
     */
    @Query("SELECT * FROM chat_list WHERE weweId = :weweId")
    suspend fun getChatByWeWeId(weweId: String): ChatListEntity?

    @Query("DELETE FROM chat_list")
    suspend fun clearTable()
}
