/*
 * Implements UserUseCase as a thin layer over UserRepository: every method forwards its arguments
 * unchanged and returns the repository's result, so all storage and network behaviour lives in the
 * repository.
 */
package dalvirex.wewe.data.useCase.user

import dalvirex.wewe.data.db.entity.UserEntity
import dalvirex.wewe.data.db.entity.UserKeyEntity
import dalvirex.wewe.data.repository.user.UserRepository

/**
 * Because this is a data class, equals and hashCode compare the wrapped repository.
 */
data class UserUseCaseImpl(
    private val repository: UserRepository
) : UserUseCase {
    override suspend fun insertUser(userEntity: UserEntity) { repository.insertUser(userEntity) }
    override suspend fun update(userEntity: UserEntity) { repository.update(userEntity) }
    /**
     * The two overloads are chosen by argument type, Int for the id and String for the login.
     */
    override suspend fun getLocalUser(userId: Int) = repository.getLocalUser(userId)
    override suspend fun getLocalUser(login: String) = repository.getLocalUser(login)
    override suspend fun getAllUser() = repository.getAllUser()
    override suspend fun getUser(id: Int) = repository.getUser(id)
    override suspend fun ping() = repository.ping()
    override suspend fun delete() { repository.delete() }
    override suspend fun deleteLocal(id: Int, serverCode: String) { repository.deleteLocal(id, serverCode) }
    override suspend fun insert(userEntity: UserKeyEntity) { repository.insert(userEntity) }
    override suspend fun getUserKeyInfo(userId: Int, server: String) = repository.getUserKeyInfo(userId, server)
}
