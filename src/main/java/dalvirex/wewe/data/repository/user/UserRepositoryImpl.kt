/*
 * Implements the user repository by handing most calls straight to one collaborator: user rows go
 * to the user DAO, key records to the key DAO, and remote lookup, ping and delete to the network
 * manager. Only local deletion fans out, clearing the user's row, messages, nicknames and chat
 * entries in sequence.
 */
package dalvirex.wewe.data.repository.user

import dalvirex.wewe.data.db.dao.ChatListDao
import dalvirex.wewe.data.db.dao.MessageDao
import dalvirex.wewe.data.db.dao.SendFileDao
import dalvirex.wewe.data.db.dao.UserDao
import dalvirex.wewe.data.db.dao.UserKeyDao
import dalvirex.wewe.data.db.dao.UserNickDao
import dalvirex.wewe.data.db.entity.UserEntity
import dalvirex.wewe.data.db.entity.UserKeyEntity
import dalvirex.wewe.data.network.manager.NetworkManager
import dalvirex.wewe.data.network.model.RequestSuccess
import dalvirex.wewe.data.network.model.user.SpecificUserResponse

/**
 * Dependencies arrive through the constructor; being a data class, equality and toString are
 * derived from these collaborators.
 */
data class UserRepositoryImpl(
    private val userDao: UserDao,
    private val messageDao: MessageDao,
    private val userNickDao: UserNickDao,
    private val sendFileDao: SendFileDao,
    private val chatListDao: ChatListDao,
    private val networkManager: NetworkManager,
    private val userKeyDao: UserKeyDao
) : UserRepository {

    override suspend fun insertUser(userEntity: UserEntity) {
        userDao.insert(userEntity)
    }

    override suspend fun update(userEntity: UserEntity) {
        userDao.update(userEntity)
    }

    override suspend fun getLocalUser(userId: Int): UserEntity? {
        return userDao.getLocalUser(userId)
    }

    override suspend fun getLocalUser(login: String): UserEntity? {
        return userDao.getLocalUser(login)
    }

    override suspend fun getAllUser(): List<UserEntity> {
        return userDao.getAllUser()
    }

    override suspend fun getUser(id: Int): SpecificUserResponse? {
        return networkManager.getUser(id)
    }

    override suspend fun ping(): RequestSuccess? {
        return networkManager.ping()
    }

    /**
     * Acts only remotely; local rows stay until deleteLocal is called.
     */
    override suspend fun delete() {
        networkManager.delete()
    }

    /**
     * The four deletes run in order with no transaction here, so if one throws, later ones are
     * skipped and earlier removals remain. The user row and chat entries are matched by id alone,
     * while messages and nicknames are also filtered by serverCode.
     */
    override suspend fun deleteLocal(id: Int, serverCode: String) {
        userDao.deleteUserById(id)
        messageDao.deleteUserMessage(id, serverCode)
        userNickDao.deleteUserNick(id, serverCode)
        chatListDao.deleteUsersChat(id)
    }

    override suspend fun insert(userEntity: UserKeyEntity) {
        userKeyDao.insert(userEntity)
    }

    /**
     * Keys are looked up by user and server together; the DAO's result, null included, is returned
     * unchanged.
     */
    override suspend fun getUserKeyInfo(userId: Int, server: String): UserKeyEntity? {
        return userKeyDao.getUserKeyInfo(userId, server)
    }

}
