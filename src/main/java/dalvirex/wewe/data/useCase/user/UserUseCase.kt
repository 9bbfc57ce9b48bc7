/*
 * Contract over user data: local UserEntity storage queried by id or login, per-server
 * UserKeyEntity records, a remote user lookup and ping, and deletion of all users or of one local
 * user.
 */
package dalvirex.wewe.data.useCase.user

import dalvirex.wewe.data.db.entity.UserEntity
import dalvirex.wewe.data.db.entity.UserKeyEntity
import dalvirex.wewe.data.network.model.RequestSuccess
import dalvirex.wewe.data.network.model.user.SpecificUserResponse

interface UserUseCase {
    suspend fun insertUser(userEntity: UserEntity)
    suspend fun update(userEntity: UserEntity)
    /**
     * Overloaded: one lookup takes a numeric id, the other a login string.
     */
    suspend fun getLocalUser(userId: Int): UserEntity?
    suspend fun getLocalUser(login: String): UserEntity?
    suspend fun getAllUser(): List<UserEntity>
    suspend fun getUser(id: Int): SpecificUserResponse?
    suspend fun ping(): RequestSuccess?
    suspend fun delete()
    suspend fun deleteLocal(id: Int, serverCode: String)
    suspend fun insert(userEntity: UserKeyEntity)
    suspend fun getUserKeyInfo(userId: Int, server: String): UserKeyEntity?
}
