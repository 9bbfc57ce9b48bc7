package dalvirex.wewe.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import dalvirex.wewe.data.db.entity.NewMessageCount

@Dao
interface NewMessageCountDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNewMessageCount(newMessageCount: NewMessageCount)

    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun updateNewMessageCount(newMessageCount: NewMessageCount)

    /**
     * Counts add up instead of replacing each other: a stored 3 plus an incoming 2 gives 5.
     */
    @Transaction
    suspend fun upsert(newMessageCount: NewMessageCount) {
        // The row is found by chat list id, not by the entity's primary key.
        val existingMessageCount = getMessageCount(newMessageCount.chatListId)
        if (existingMessageCount == null) {
            insertNewMessageCount(newMessageCount)
        } else {
            existingMessageCount.count += newMessageCount.count
            updateNewMessageCount(existingMessageCount)
        }
    }

    @Query("SELECT * FROM count_table")
    suspend fun getAllMessageCounts(): List<NewMessageCount>

    @Query("SELECT * FROM count_table WHERE chat_list_id = :chatListId")
    suspend fun getMessageCount(chatListId: Int): NewMessageCount?

    @Query("DELETE FROM count_table WHERE chat_list_id = :chatListId")
    suspend fun deleteByChatListId(chatListId: Int)

    @Query("DELETE FROM count_table")
    suspend fun clearTable()
}
