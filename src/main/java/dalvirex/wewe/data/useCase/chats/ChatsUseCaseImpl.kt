/*
 * Implements ChatsUseCase by passing every call straight to the single injected ChatsRepository,
 * with the same arguments in the same order, and returning its result. No method adds caching,
 * mapping or error handling, so nulls and exceptions from the repository reach the caller
 * unchanged. A change in repository behaviour therefore shows up here without any edit to this
 * class.
 */
package dalvirex.wewe.data.useCase.chats

import dalvirex.wewe.data.db.entity.ChatListEntity
import dalvirex.wewe.data.network.model.RequestSuccess
import dalvirex.wewe.data.network.model.chats.AddUserToGroup
import dalvirex.wewe.data.network.model.chats.AllChatsResponse
import dalvirex.wewe.data.network.model.chats.ChangeUserRole
import dalvirex.wewe.data.network.model.chats.ChatResponse
import dalvirex.wewe.data.network.model.chats.CreateGroup
import dalvirex.wewe.data.network.model.chats.CreateGroupResponse
import dalvirex.wewe.data.repository.chats.ChatsRepository

class ChatsUseCaseImpl(
    private val chatsRepository: ChatsRepository
) : ChatsUseCase {
    override suspend fun getChats(): AllChatsResponse? =
       chatsRepository.getChats()

    override suspend fun getSpecificChat(chatListId: Int): ChatResponse? = chatsRepository.getSpecificChat(chatListId)

    override suspend fun createGroup(createGroup: CreateGroup): CreateGroupResponse? = chatsRepository.createGroup(createGroup)

    /**
     * The parameter called createGroup holds an AddUserToGroup value and is forwarded together
     * with chatListId, in that order.
     */
    override suspend fun addUserToGroup(
        createGroup: AddUserToGroup,
        chatListId: Int
    ): RequestSuccess? = chatsRepository.addUserToGroup(createGroup, chatListId)

    override suspend fun changeUserRole(role: ChangeUserRole, chatListId: Int): RequestSuccess? =
        chatsRepository.changeUserRole(role, chatListId)

    override suspend fun insertAllChats(chatList: List<ChatListEntity>) =
        chatsRepository.insertAllChats(chatList)

    override suspend fun updateChat(chatListEntity: ChatListEntity) =
        chatsRepository.updateChat(chatListEntity)

    override suspend fun deleteChat(chatListEntity: ChatListEntity) =
        chatsRepository.deleteChat(chatListEntity)

    /**
     * Calls the Int overload on the repository, so deleting by id does not require the entity to
     * be loaded first.
     */
    override suspend fun deleteChat(id: Int) =
        chatsRepository.deleteChat(id)

    /**
     * A missing row surfaces as null from this layer.
     */
    override suspend fun getChatById(id: Int): ChatListEntity? =
        chatsRepository.getChatById(id)

    override suspend fun getChatByWeWeId(weweId: String): ChatListEntity? =
        chatsRepository.getChatByWeWeId(weweId)

    override suspend fun getAllChats(): List<ChatListEntity> =
        chatsRepository.getAllChats()

}
