package dalvirex.wewe.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import dalvirex.wewe.data.db.entity.UserNickEntity

@Dao
interface UserNickDao {
    /**
     * Each row in the list that clashes on its primary key replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(userNickEntity: List<UserNickEntity>)

    /**
     * Room returns an empty list, not null, when no nick matches.
     */
    @Query("SELECT * FROM user_nick WHERE serverCode = :serverCode AND userOwner = :userOwner")
    suspend fun getUser(serverCode: String, userOwner: Int): List<UserNickEntity>?

    @Query("DELETE FROM user_nick WHERE userOwner = :userOwner AND serverCode = :serverCode")
    suspend fun deleteUserNick(userOwner: Int, serverCode: String)
}
