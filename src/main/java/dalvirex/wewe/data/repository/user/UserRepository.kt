/*
 * Declares suspend operations on user data: local user and per-server key records as database
 * entities, plus remote lookup, ping and deletion returning network models, so callers depend on
 * this contract, not on storage or transport.
 */
package dalvirex.wewe.data.repository.user

import dalvirex.wewe.data.db.entity.UserEntity
import dalvirex.wewe.data.db.entity.UserKeyEntity
import dalvirex.wewe.data.network.model.RequestSuccess
import dalvirex.wewe.data.network.model.user.SpecificUserResponse

interface UserRepository {
    suspend fun insertUser(userEntity: UserEntity)

    suspend fun update(userEntity: UserEntity)

    suspend fun getLocalUser(userId: Int): UserEntity?

    suspend fun getLocalUser(login: String): UserEntity?

    suspend fun getAllUser(): List<UserEntity>

    suspend fun getUser(id: Int): SpecificUserResponse?

    suspend fun ping(): RequestSuccess?

    suspend fun delete()

    /**
     * Clears locally stored data for one user; serverCode scopes part of that removal.
     */
    suspend fun deleteLocal(id: Int, serverCode: String)

    suspend fun insert(userEntity: UserKeyEntity)

    suspend fun getUserKeyInfo(userId: Int, server: String): UserKeyEntity?
}
