/*
 * Declares the chat data contract in two halves: suspend calls that return nullable server
 * responses for listing chats, creating groups, adding members and changing roles, and suspend
 * calls that store, update, delete and look up ChatListEntity rows in local storage. No declared
 * call moves a server response into local rows.
 */
package dalvirex.wewe.data.repository.chats

import dalvirex.wewe.data.db.entity.ChatListEntity
import dalvirex.wewe.data.network.model.RequestSuccess
import dalvirex.wewe.data.network.model.chats.AddUserToGroup
import dalvirex.wewe.data.network.model.chats.AllChatsResponse
import dalvirex.wewe.data.network.model.chats.ChangeUserRole
import dalvirex.wewe.data.network.model.chats.ChatResponse
import dalvirex.wewe.data.network.model.chats.CreateGroup
import dalvirex.wewe.data.network.model.chats.CreateGroupResponse

interface ChatsRepository {
    suspend fun getChats(): AllChatsResponse?
    suspend fun createGroup(createGroup: CreateGroup): CreateGroupResponse?
    suspend fun addUserToGroup(
        createGroup: AddUserToGroup,
        chatListId: Int
    ): RequestSuccess?

    suspend fun changeUserRole(role: ChangeUserRole, chatListId: Int): RequestSuccess?
    suspend fun getSpecificChat(chatListId: Int): ChatResponse?
    suspend fun insertAllChats(chatList: List<ChatListEntity>)
    suspend fun updateChat(chatListEntity: ChatListEntity)
    suspend fun deleteChat(chatListEntity: ChatListEntity)
    /**
     * This overload deletes by the Int id alone, so a caller can remove a row without loading the
     * entity first.
     */
    suspend fun deleteChat(id: Int)
    /**
     * Looks up by the server chat id; getChatByWeWeId below looks up by the String id instead.
     * Both give null when no row matches.
     */
    suspend fun getChatById(id: Int): ChatListEntity?
    suspend fun getChatByWeWeId(weweId: String): ChatListEntity?
    suspend fun getAllChats(): List<ChatListEntity>
}
