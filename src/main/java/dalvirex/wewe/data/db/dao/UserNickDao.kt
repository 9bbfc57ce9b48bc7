package dalvirex.wewe.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import dalvirex.wewe.data.db.entity.UserNickEntity

@Dao
interface UserNickDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(userNickEntity: List<UserNickEntity>)

    @Query("SELECT * FROM user_nicks_table WHERE server = :serverCode AND userOwner = :userOwner")
    suspend fun getUser(serverCode: String, userOwner: Int): List<UserNickEntity>?

    @Query("DELETE FROM user_nicks_table WHERE userOwner = :userOwner AND server = :serverCode")
    suspend fun deleteUserNick(userOwner: Int, serverCode: String)
}
