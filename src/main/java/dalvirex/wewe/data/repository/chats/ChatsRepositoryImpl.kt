/*
 * Implements ChatsRepository by handing each call to one of two collaborators: server operations
 * go straight to NetworkManager, and local chat storage goes straight to ChatListDao. No method
 * mixes the two, caches anything or changes a result, so nulls and exceptions from either side
 * reach the caller unchanged.
 */
package dalvirex.wewe.data.repository.chats

import dalvirex.wewe.data.db.dao.ChatListDao
import dalvirex.wewe.data.db.entity.ChatListEntity
import dalvirex.wewe.data.network.manager.NetworkManager
import dalvirex.wewe.data.network.model.RequestSuccess
import dalvirex.wewe.data.network.model.chats.AddUserToGroup
import dalvirex.wewe.data.network.model.chats.AllChatsResponse
import dalvirex.wewe.data.network.model.chats.ChangeUserRole
import dalvirex.wewe.data.network.model.chats.ChatResponse
import dalvirex.wewe.data.network.model.chats.CreateGroup
import dalvirex.wewe.data.network.model.chats.CreateGroupResponse

class ChatsRepositoryImpl(
    private val networkManager: NetworkManager,
    private val chatListDao: ChatListDao,
) : ChatsRepository {
    /**
     * The server result is returned as is; this method does not write it into ChatListDao.
     */
    override suspend fun getChats(): AllChatsResponse? {
        return networkManager.getChats()
    }

    override suspend fun getSpecificChat(chatListId: Int): ChatResponse? {
        return networkManager.getSpecificChat(chatListId)
    }

    override suspend fun createGroup(createGroup: CreateGroup): CreateGroupResponse? {
        return networkManager.createGroup(createGroup)
    }

    override suspend fun addUserToGroup(
        createGroup: AddUserToGroup,
        chatListId: Int
    ): RequestSuccess? {
        return networkManager.addUserToGroup(createGroup, chatListId)
    }

    override suspend fun changeUserRole(role: ChangeUserRole, chatListId: Int): RequestSuccess? {
        return networkManager.changeUserRole(role, chatListId)
    }

    /**
     * Returns Unit; the return keyword only passes along the DAO's Unit result, and how clashes
     * with existing rows are handled is left to ChatListDao.insertAll.
     */
    override suspend fun insertAllChats(chatList: List<ChatListEntity>) {
        return chatListDao.insertAll(chatList)
    }

    override suspend fun updateChat(chatListEntity: ChatListEntity) {
        return chatListDao.updateChat(chatListEntity)
    }

    override suspend fun deleteChat(chatListEntity: ChatListEntity) {
        return chatListDao.deleteChat(chatListEntity)
    }

    /**
     * Removes by id instead of by entity, so callers holding only the Int id need not fetch the
     * row first.
     */
    override suspend fun deleteChat(id: Int) {
        return chatListDao.deleteChat(id)
    }

    /**
     * A missing row comes back as null.
     */
    override suspend fun getChatById(id: Int): ChatListEntity? {
        return chatListDao.getChatById(id)
    }

    override suspend fun getChatByWeWeId(weweId: String): ChatListEntity? {
        return chatListDao.getChatByWeWeId(weweId)
    }

    /**
     * The list comes from local storage only, not from the server.
     */
    override suspend fun getAllChats(): List<ChatListEntity> {
        return chatListDao.getAllChats()
    }
}
