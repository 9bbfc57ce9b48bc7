/*
 * Declares the chat operations the app calls, in two groups: server requests that return nullable
 * response models, and local storage calls that read and write ChatListEntity rows. Every member
 * is a suspend function, so callers must run them from a coroutine.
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

interface ChatsUseCase {

    suspend fun getChats(): AllChatsResponse?
    suspend fun getSpecificChat(chatListId: Int): ChatResponse?
    suspend fun createGroup(createGroup: CreateGroup): CreateGroupResponse?
    suspend fun addUserToGroup(createGroup: AddUserToGroup, chatListId: Int): RequestSuccess?
    suspend fun changeUserRole(role: ChangeUserRole, chatListId: Int): RequestSuccess?

    suspend fun insertAllChats(chatList: List<ChatListEntity>)
    suspend fun updateChat(chatListEntity: ChatListEntity)
    suspend fun deleteChat(chatListEntity: ChatListEntity)
    /**
     * This overload identifies the row by its numeric id only, so a caller that has not loaded the
     * entity can still remove it.
     */
    suspend fun deleteChat(id: Int)
    suspend fun getChatById(id: Int): ChatListEntity?
    suspend fun getChatByWeWeId(weweId: String): ChatListEntity?
    suspend fun getAllChats(): List<ChatListEntity>
}
