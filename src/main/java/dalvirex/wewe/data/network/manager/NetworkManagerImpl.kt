/*
 * Implements NetworkManager by passing each call to one of three injected API clients: one for
 * authorized requests, one for unauthenticated login, registration and key retrieval, and one for
 * the license server. Most methods return only `body()`, which is null when the HTTP call is not
 * successful, so the error details are dropped. Four methods (login, registration,
 * receivePrivateKey, activateCode) instead return `Any?`: either the parsed success body or an
 * ErrorBody read from the error stream, and callers must check the type. getServerInfoById never
 * returns null. The class keeps no state of its own beyond the three clients, so calls need no
 * particular order.
 */
package dalvirex.wewe.data.network.manager

import com.google.gson.Gson
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import dalvirex.wewe.data.network.api.ApiLicenseOutAuthorization
import dalvirex.wewe.data.network.api.ApiWithAuthorization
import dalvirex.wewe.data.network.api.ApiWithOutAuthorization
import dalvirex.wewe.data.network.model.RequestSuccess
import dalvirex.wewe.data.network.model.chats.AddUserToGroup
import dalvirex.wewe.data.network.model.chats.AllChatsResponse
import dalvirex.wewe.data.network.model.chats.ChangeTitleChat
import dalvirex.wewe.data.network.model.chats.ChangeUserRole
import dalvirex.wewe.data.network.model.chats.ChatResponse
import dalvirex.wewe.data.network.model.chats.ChatsUsers
import dalvirex.wewe.data.network.model.chats.CreateGroup
import dalvirex.wewe.data.network.model.chats.CreateGroupResponse
import dalvirex.wewe.data.network.model.chats.DeleteUserFromChat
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
import dalvirex.wewe.data.network.parseError.ErrorBody
import dalvirex.wewe.ui.main.fragment.home.model.ChangeMessageStatus

/**
 * Holds the three API clients chosen per endpoint. Which client a method uses decides whether its
 * request goes to the authorized, the unauthenticated or the license service.
 */
class NetworkManagerImpl(
    private val apiWithAuthorization: ApiWithAuthorization,
    private val apiWithOutAuthorization: ApiWithOutAuthorization,
    private val apiLicenseWithOutAuthorization: ApiLicenseOutAuthorization,

    ) : NetworkManager {
    /**
     * Success yields the deserialized body, which may itself be null for an empty body. Failure
     * yields an ErrorBody, so a caller tells the outcomes apart with an `is` check rather than a
     * null check.
     */
    override suspend fun login(requestLogin: RequestLogin): Any? {
        val response = apiWithOutAuthorization.login(requestLogin)

        return if (response.isSuccessful)
            response.body()
        else
            getError(response.errorBody())
    }

    /**
     * A null result means either a failed request or an empty body; the status code is not passed
     * on.
     */
    override suspend fun logout(): RequestSuccess? {
        return apiWithAuthorization.logout().body()
    }

    /**
     * Uses the authorized client, so the refresh request carries whatever authorization that
     * client attaches.
     */
    override suspend fun refreshToken(token: RefreshToken): RefreshTokenResponse? {
        return apiWithAuthorization.refreshToken(token).body()
    }

    /**
     * Same success/error split as login: the body on success, otherwise an ErrorBody parsed from
     * the error response.
     */
    override suspend fun registration(requestRegistration: RequestRegistration): Any? {
        val response = apiWithOutAuthorization.registration(requestRegistration)

        return if (response.isSuccessful)
            response.body()
        else
            getError(response.errorBody())
    }

    override suspend fun isUserExist(username: String): UserExistResponse? {
        return apiWithOutAuthorization.isUserExist(username).body()
    }

    override suspend fun getUser(id: Int): SpecificUserResponse? {
        return apiWithAuthorization.getUser(id).body()
    }

    override suspend fun ping(): RequestSuccess? {
        return apiWithAuthorization.ping().body()
    }

    /**
     * The response is not inspected or returned, so callers cannot learn whether the deletion
     * succeeded.
     */
    override suspend fun delete() {
        apiWithAuthorization.delete()
    }

    override suspend fun recreateTurnUser(): TurnPasswordResponse? {
        return apiWithAuthorization.recreateTurnUser().body()
    }

    override suspend fun getSessions(): ActiveSessionsResponse? {
        return apiWithAuthorization.getSessions().body()
    }

    override suspend fun updatePushToken(pushTokenUpdate: PushTokenUpdate): PushTokenUpdateResponse? {
        return apiWithAuthorization.updatePushToken(pushTokenUpdate).body()
    }

    override suspend fun getChats(): AllChatsResponse? {
        return apiWithAuthorization.getChats().body()
    }

    override suspend fun getSpecificChat(chatListId: Int): ChatResponse? {
        return apiWithAuthorization.getSpecificChat(chatListId).body()
    }

    override suspend fun createGroup(group: CreateGroup): CreateGroupResponse? {
        return apiWithAuthorization.createGroup(group).body()
    }

    override suspend fun addUserToGroup(group: AddUserToGroup, chatListId: Int): RequestSuccess? {
        return apiWithAuthorization.addUserToGroup(group, chatListId).body()
    }

    override suspend fun changeUserRole(role: ChangeUserRole, chatListId: Int): RequestSuccess? {
        return apiWithAuthorization.changeUserRole(role, chatListId).body()
    }

    /**
     * limit and offset are passed unchanged; paging arithmetic belongs to the caller.
     */
    override suspend fun getMessage(chatListId: Int, limit: Int, offset: Int): MessageResponse? {
        return apiWithAuthorization.getMessage(chatListId, limit, offset).body()
    }

    override suspend fun changeMessageStatus(status: ChangeMessageStatus): RequestSuccess? {
        return apiWithAuthorization.changeMessageStatus(status).body()
    }

    /**
     * Unlike its neighbours, there is no `body()` unwrapping or success check here. Whatever the
     * API method returns or throws reaches the caller directly.
     */
    override suspend fun getMessageStatus(chatListId: Int): LastMessageStatus {
        return apiWithAuthorization.getMessageStatus(chatListId)
    }

    /**
     * Reads the whole error body as text and maps it into ErrorBody with a fresh Gson instance.
     * `string()` consumes the stream, so each response's error body can be read this way only
     * once.
     */
    private fun getError(response: ResponseBody?): ErrorBody {
        val body = response?.string()

        return Gson().fromJson(body, ErrorBody::class.java)
    }

    /**
     * Each chunk's metadata arrives as separate RequestBody parts beside the file part. They are
     * forwarded in the same order to the API method, so any reordering here would misassign
     * fields.
     */
    override suspend fun uploadFileChunk(
        chunkNumber: RequestBody,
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
        file: MultipartBody.Part,
    ): FileResponse? {
        return apiWithAuthorization.uploadFileChunk(
            chunkNumber,
            chunkSize,
            currentChunkSize,
            totalSize,
            resumableType,
            identifier,
            filename,
            resumableRelativePath,
            totalChunks,
            type,
            chatId,
            file,
        ).body()
    }

    /**
     * Sends the avatar as a multipart part. The response body, or null on failure, carries the
     * upload result.
     */
    override suspend fun uploadUserAvatar(file: MultipartBody.Part): AvatarResponse? {
        return apiWithAuthorization.uploadUserAvatar(file).body()
    }

    override suspend fun uploadChatAvatar(
        file: MultipartBody.Part,
        chatListId: Int,
    ): AvatarResponse? {
        // The API takes the chat id first and the file second, the reverse of this method's
        // parameter order.
        return apiWithAuthorization.uploadChatAvatar(chatListId, file).body()
    }

    /**
     * Returns the raw ResponseBody, so the caller must read and close the stream.
     */
    override suspend fun downloadFile(fileId: String): ResponseBody? {
        return apiWithAuthorization.downloadFile(fileId).body()
    }

    override suspend fun getChatsUsers(chatId: Int): ChatsUsers? {
        return apiWithAuthorization.getChatsUsers(chatId).body()
    }

    /**
     * Only the user id goes into the request body, wrapped in DeleteUserFromChat; the chat id is
     * passed separately to the API call.
     */
    override suspend fun deleteChatsUsers(userId: Int, chatId: Int): RequestSuccess? {

        val chat = DeleteUserFromChat(userId)

        return apiWithAuthorization.deleteChatsUsers(chat, chatId).body()
    }

    override suspend fun leaveChat(chatId: Int): RequestSuccess? {
        return apiWithAuthorization.leaveChat(chatId).body()
    }

    /**
     * Wraps the title in ChangeTitleChat. The response is discarded, so failures are not reported
     * to the caller.
     */
    override suspend fun changeTitleChat(title: String, chatId: Int) {
        apiWithAuthorization.changeTitleChat(ChangeTitleChat(title), chatId)
    }

    /**
     * Unauthenticated request to the license service for the given server id.
     */
    override suspend fun getServerInfoById(serverId: String): ServerInfo {
        val result = apiLicenseWithOutAuthorization.getServerInfoById(serverId)

        // When the body is null, a ServerInfo is built from eight empty strings and two nulls,
        // plus the HTTP status message and code. For example, a 404 reply yields an object whose
        // code field is 404, so callers can detect failure without a null check.
        return result.body() ?: ServerInfo(
            "", "", "", "", "", "", "", "", null, null, result.message(), result.code()
        )
    }

    override suspend fun sendPrivateKey(privateKey: SendPrivateKey): RequestSuccess? {
        return apiWithAuthorization.sendPrivateKey(privateKey).body()
    }

    /**
     * Unauthenticated, with the same success/error split as login. The caller receives either the
     * body or an ErrorBody.
     */
    override suspend fun receivePrivateKey(key: ReceivePrivateKey): Any? {

        val response =
            apiWithOutAuthorization.receivePrivateKey(key)

        return if (response.isSuccessful)
            response.body()
        else
            getError(response.errorBody())
    }

    /**
     * Goes to the license service without authorization. A null result is the only sign of
     * failure.
     */
    override suspend fun sendTicket(supportRequest: SupportRequest): SupportResponse? {
        return apiLicenseWithOutAuthorization.sendTicket(supportRequest).body()
    }

    /**
     * The requested day count is sent as-is, and the response body holds the generated result.
     */
    override suspend fun generationCode(quantityDay: QuantityDay): QuantityResponse? {
        return apiWithAuthorization.generationCode(quantityDay).body()
    }

    /**
     * Uses the authorized client but the same body-or-ErrorBody split as the login flow, so
     * activation errors reach the caller with their parsed details.
     */
    override suspend fun activateCode(promoCode: PromoCode): Any? {
        val response = apiWithAuthorization.activateCode(promoCode)

        return if (response.isSuccessful)
            response.body()
        else
            getError(response.errorBody())
    }


}
