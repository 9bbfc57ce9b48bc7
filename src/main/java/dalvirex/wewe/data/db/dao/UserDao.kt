package dalvirex.wewe.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import dalvirex.wewe.data.db.entity.UserEntity

@Dao
interface UserDao {
    /**
     * REPLACE overwrites any stored user with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(userEntity: UserEntity)

    @Query("SELECT * FROM user WHERE id = :userId")
    suspend fun getLocalUser(userId: Int): UserEntity?

    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun update(userEntity: UserEntity)

    /**
     * If several rows share a login, only one of them is returned.
     */
    @Query("SELECT * FROM user WHERE login = :login")
    suspend fun getLocalUser(login: String): UserEntity?

    @Query("SELECT * FROM user")
    suspend fun getAllUser(): List<UserEntity>

    @Query("DELETE FROM user WHERE id = :id")
    suspend fun deleteUserById(id: Int)
}
