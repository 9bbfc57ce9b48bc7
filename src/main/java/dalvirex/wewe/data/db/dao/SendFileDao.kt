package dalvirex.wewe.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import dalvirex.wewe.data.db.entity.SendFileEntity

@Dao
interface SendFileDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertFile(file: SendFileEntity): Long

    @Query("DELETE FROM send_file_table")
    suspend fun delete()

    @Query("DELETE FROM send_file_table WHERE ownerUserId = :userId AND server = :serverCode")
    suspend fun deleteUserFile(userId: Int, serverCode: String)

    @Query("DELETE FROM send_file_table WHERE id = :fileId AND ownerUserId = :userId AND server = :serverCode")
    suspend fun deleteUserFileById(userId: Int, serverCode: String, fileId: Int)

    @Query("DELETE FROM send_file_table")
    suspend fun clearTable()

    @Query("SELECT * FROM send_file_table WHERE ownerUserId = :userId AND server = :serverCode")
    suspend fun getFileByOwnerId(userId: Int, serverCode: String): List<SendFileEntity>

    @Query("SELECT * FROM send_file_table WHERE id = :fileId")
    suspend fun getFileById(fileId: Int): SendFileEntity

    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun updateSendFile(file: SendFileEntity)
}
