package dalvirex.wewe.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import dalvirex.wewe.data.db.entity.SendFileEntity

@Dao
interface SendFileDao {
    /**
     * ABORT throws if the primary key already exists; the returned Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertFile(file: SendFileEntity): Long

    /**
     * Same effect as clearTable: every row of send_files is removed.
     */
    @Query("DELETE FROM send_files")
    suspend fun delete()

    @Query("DELETE FROM send_files WHERE ownerUserId = :userId AND serverCode = :serverCode")
    suspend fun deleteUserFile(userId: Int, serverCode: String)

    /**
     * The file is matched by serverId, and the owner and server code must match as well.
     */
    @Query("DELETE FROM send_files WHERE serverId = :fileId AND ownerUserId = :userId AND serverCode = :serverCode")
    suspend fun deleteUserFileById(userId: Int, serverCode: String, fileId: Int)

    @Query("DELETE FROM send_files")
    suspend fun clearTable()

    @Query("SELECT * FROM send_files WHERE ownerUserId = :userId AND serverCode = :serverCode")
    suspend fun getFileByOwnerId(userId: Int, serverCode: String): List<SendFileEntity>

    /**
     * This lookup, unlike the delete above, ignores owner and server code.
     */
    @Query("SELECT * FROM send_files WHERE serverId = :fileId")
    suspend fun getFileById(fileId: Int): SendFileEntity?

    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun updateSendFile(file: SendFileEntity)
}
