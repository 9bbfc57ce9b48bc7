/*
 * Declares the suspending client calls the app makes to its server, covering login and sessions,
 * chats and groups, messages, keys, files, support and codes. Requests go in as typed models or
 * multipart parts, and Gson-annotated response models such as RequestSuccess, ChatResponse and
 * AllChatsResponse come back. Every method is a suspend function, so each must be called from a
 * coroutine. Most results are nullable, so callers need a null branch. The interface holds no
 * state and sets no order of calls.
 */
package dalvirex.wewe.data.network.manager

import java.io.IOException

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import dalvirex.wewe.data.network.model.RequestSuccess
import dalvirex.wewe.data.network.model.chats.AddUserToGroup
import dalvirex.wewe.data.network.model.chats.AllChatsResponse
import dalvirex.wewe.data.network.model.chats.ChangeUserRole
import dalvirex.wewe.data.network.model.chats.ChatResponse
import dalvirex.wewe.data.network.model.chats.ChatsUsers
import dalvirex.wewe.data.network.model.chats.CreateGroup
import dalvirex.wewe.data.network.model.chats.CreateGroupResponse
import dalvirex.wewe.data.network.model.code.PromoCode
import dalvirex.wewe.data.network.model.code.QuantityDay
import dalvirex.wewe.data.network.model.code.QuantityResponse
import dalvirex.wewe.data.network.model.file.AvatarResponse
import dalvirex.wewe.data.network.model.file.FileResponse
import dalvirex.wewe.data.network.model.key.SendPrivateKey
import dalvirex.wewe.data.network.model.login.ReceivePrivateKey
import dalvirex.wewe.data.network.model.login.RefreshToken
import dalvirex.wewe.data.network.model.login.RefreshTokenResponse
import dalvirex.wewe.data.network.model.login.RequestLogin
import dalvirex.wewe.data.network.model.login.TurnPasswordResponse
import dalvirex.wewe.data.network.model.message.LastMessageStatus
import dalvirex.wewe.data.network.model.message.MessageResponse
import dalvirex.wewe.data.network.model.registration.RequestRegistration
import dalvirex.wewe.data.network.model.server.ServerInfo
import dalvirex.wewe.data.network.model.session.ActiveSessionsResponse
import dalvirex.wewe.data.network.model.session.PushTokenUpdate
import dalvirex.wewe.data.network.model.session.PushTokenUpdateResponse
import dalvirex.wewe.data.network.model.support.SupportRequest
import dalvirex.wewe.data.network.model.support.SupportResponse
import dalvirex.wewe.data.network.model.user.SpecificUserResponse
import dalvirex.wewe.data.network.model.user.UserExistResponse
import dalvirex.wewe.ui.main.fragment.home.model.ChangeMessageStatus

/**
 * Nothing here is implemented; every member is an abstract suspend function left to an
 * implementing class.
 */
interface NetworkManager {

    @Throws(IOException::class)
    suspend fun registration(requestRegistration: RequestRegistration): Any?

    @Throws(IOException::class)
    suspend fun login(requestLogin: RequestLogin): Any?

    suspend fun ping(): RequestSuccess?

    suspend fun getChats(): AllChatsResponse?

    suspend fun getSpecificChat(chatListId: Int): ChatResponse?

    suspend fun isUserExist(login: String): UserExistResponse?

    suspend fun getMessageStatus(chatListId: Int): LastMessageStatus

    /**
     * Unlike this nullable result, getMessageStatus above returns a non-null LastMessageStatus, so
     * an implementation must produce one or throw; getMessage below takes limit and offset as
     * plain Ints.
     */
    suspend fun changeMessageStatus(changeMessageStatus: ChangeMessageStatus): RequestSuccess?

    suspend fun getMessage(
        chatListId: Int,
        limit: Int,
        offset: Int
    ): MessageResponse?

    suspend fun sendPrivateKey(privateKey: SendPrivateKey): RequestSuccess?

    @Throws(IOException::class)
    suspend fun receivePrivateKey(receivePrivateKey: ReceivePrivateKey): Any?

    suspend fun getSessions(): ActiveSessionsResponse?

    suspend fun logout(): RequestSuccess?

    suspend fun getUser(id: Int): SpecificUserResponse?

    suspend fun refreshToken(refreshToken: RefreshToken): RefreshTokenResponse?

    suspend fun getServerInfoById(serverId: String): ServerInfo

    /**
     * This takes no argument and returns a TurnPasswordResponse or null; delete below returns
     * Unit, so its failures can only show up as exceptions.
     */
    suspend fun recreateTurnUser(): TurnPasswordResponse?

    suspend fun updatePushToken(pushTokenUpdate: PushTokenUpdate): PushTokenUpdateResponse?

    suspend fun delete()

    /**
     * Uploads go as a MultipartBody.Part built by the caller, and the chat variant adds
     * chatListId; uploadFileChunk sends each metadata value as its own RequestBody next to the
     * file Part, so every number must be wrapped as a body first.
     */
    suspend fun uploadUserAvatar(file: MultipartBody.Part): AvatarResponse?

    suspend fun uploadChatAvatar(file: MultipartBody.Part, chatListId: Int): AvatarResponse?

    suspend fun uploadFileChunk(chunkNumber: RequestBody,
                                chunkSize: RequestBody,
                                currentChunkSize: RequestBody,
                                totalSize: RequestBody,
                                resumableType: RequestBody,
                                identifier: RequestBody,
                                filename: RequestBody,
                                resumableRelativePath: RequestBody,
                                totalChunks: RequestBody,
                                type: RequestBody,
                                chatId: RequestBody,
                                file: MultipartBody.Part): FileResponse?

    suspend fun downloadFile(fileId: String): ResponseBody?

    suspend fun changeTitleChat(title: String, chatId: Int)

    /**
     * This and the member calls below take chat ids as plain Int; changeTitleChat above returns
     * Unit, so it too can report failure only by throwing.
     */
    suspend fun createGroup(createGroup: CreateGroup): CreateGroupResponse?

    suspend fun getChatsUsers(chatId: Int): ChatsUsers?

    suspend fun deleteChatsUsers(userId: Int, chatId: Int): RequestSuccess?

    suspend fun addUserToGroup(createGroup: AddUserToGroup, chatListId: Int): RequestSuccess?

    suspend fun leaveChat(chatId: Int): RequestSuccess?

    suspend fun sendTicket(supportRequest: SupportRequest): SupportResponse?

    suspend fun changeUserRole(role: ChangeUserRole, chatListId: Int): RequestSuccess?

    @Throws(IOException::class)
    suspend fun activateCode(promoCode: PromoCode): Any?

    suspend fun generationCode(quantityDay: QuantityDay): QuantityResponse?

}
