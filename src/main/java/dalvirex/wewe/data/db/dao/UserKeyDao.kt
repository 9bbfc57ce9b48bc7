package dalvirex.wewe.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import dalvirex.wewe.data.db.entity.UserKeyEntity

@Dao
interface UserKeyDao {
    /**
     * REPLACE leaves at most one key row for each primary key, and the newer row wins.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(userEntity: UserKeyEntity)

    @Query("SELECT * FROM user_key WHERE weweId = :userId AND server = :server")
    suspend fun getUserKeyInfo(userId: Int, server: String): UserKeyEntity?
}
