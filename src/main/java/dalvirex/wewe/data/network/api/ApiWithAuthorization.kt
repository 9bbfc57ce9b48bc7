/*
 * Retrofit declarations for the logout, file, session, chat, message, subscription-code and token
 * calls grouped under this interface. Every method is a suspend function, so callers must invoke
 * it from a coroutine. Most return Response<T>, which leaves the caller to check the status code
 * and a possibly null body. delete and getMessageStatus have no Response wrapper, so Retrofit
 * throws HttpException for a non-2xx status. Paths with a leading slash start at the host root of
 * the base URL. Paths without one (getChats, getSpecificChat, getMessage) resolve relative to the
 * base URL's path.
 */
package dalvirex.wewe.data.network.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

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
import dalvirex.wewe.data.network.model.login.RefreshToken
import dalvirex.wewe.data.network.model.login.RefreshTokenResponse
import dalvirex.wewe.data.network.model.login.TurnPasswordResponse
import dalvirex.wewe.data.network.model.message.LastMessageStatus
import dalvirex.wewe.data.network.model.message.MessageResponse
import dalvirex.wewe.data.network.model.session.ActiveSessionsResponse
import dalvirex.wewe.data.network.model.session.PushTokenUpdate
import dalvirex.wewe.data.network.model.session.PushTokenUpdateResponse
import dalvirex.wewe.data.network.model.user.SpecificUserResponse
import dalvirex.wewe.ui.main.fragment.home.model.ChangeMessageStatus

interface ApiWithAuthorization {

    @POST("/api/v1/auth/logout")
    suspend fun logout(): Response<RequestSuccess>

    /**
     * Multipart request in which Retrofit's registered converter turns the Int into the chatListId
     * part, while the caller supplies the file part already built.
     */
    @Multipart
    @POST("/api/v1/file/upload-chat-avatar")
    suspend fun uploadChatAvatar(
        @Part("chatListId") chatListId: Int,
        @Part file: MultipartBody.Part
    ): Response<AvatarResponse>

    @Streaming
    @GET("/api/v1/file/{id}")
    suspend fun downloadFile(@Path("id") fileId: String): Response<ResponseBody>

    @Multipart
    @POST("/api/v1/file/upload-user-avatar")
    suspend fun uploadUserAvatar(@Part file: MultipartBody.Part): Response<AvatarResponse>

    /**
     * Every named field is a prebuilt RequestBody, so the caller sets each part's text and media
     * type. The unnamed file part is a MultipartBody.Part, so its part name and
     * Content-Disposition must already be in the headers the caller built, because Retrofit adds
     * none for it.
     */
    @Multipart
    @POST("/api/v1/file/upload-chunk")
    suspend fun uploadFileChunk(
        @Part("resumableChunkNumber") chunkNumber: RequestBody,
        @Part("resumableChunkSize") chunkSize: RequestBody,
        @Part("resumableCurrentChunkSize") currentChunkSize: RequestBody,
        @Part("resumableTotalSize") totalSize: RequestBody,
        @Part("resumableType") resumableType: RequestBody,
        @Part("resumableIdentifier") identifier: RequestBody,
        @Part("resumableFilename") filename: RequestBody,
        @Part("resumableRelativePath") resumableRelativePath: RequestBody,
        @Part("resumableTotalChunks") totalChunks: RequestBody,
        @Part("type") type: RequestBody,
        @Part("chatListId") chatId: RequestBody,
        @Part file: MultipartBody.Part
    ): Response<FileResponse>

    @GET("/api/v1/auth/ping")
    suspend fun ping(): Response<RequestSuccess>

    //--------------------------------- User-Session
    @GET("/api/v1/user-session/")
    suspend fun getSessions(): Response<ActiveSessionsResponse>

    @POST("/api/v1/chat/channel")
    suspend fun createGroup(
        @Body createGroup: CreateGroup
    ): Response<CreateGroupResponse>

    /**
     * Sends the new title as the body and fills {id} from chatListId. For example, chatListId=12
     * gives PATCH /api/v1/chat/12.
     */
    @PATCH("/api/v1/chat/{id}")
    suspend fun changeTitleChat(
        @Body changeTitleChat: ChangeTitleChat,
        @Path("id") chatListId: Int
    ): Response<RequestSuccess>

    /**
     * Uses PATCH on the same path that getSessions reads with GET.
     */
    @PATCH("/api/v1/user-session/")
    suspend fun updatePushToken(
        @Body pushTokenUpdate: PushTokenUpdate
    ): Response<PushTokenUpdateResponse>

    /**
     * The Int named login is sent as the id query parameter, so getUser(42) requests
     * /api/v1/user/get?id=42.
     */
    @GET("/api/v1/user/get")
    suspend fun getUser(
        @Query("id") login: Int,
    ): Response<SpecificUserResponse>

    @DELETE("/api/v1/user")
    suspend fun delete()

    @POST("/api/v1/chat-participant/leave/{chatListId}")
    suspend fun leaveChat(
        @Path("chatListId") chatListId: Int,
    ): Response<RequestSuccess>

    /**
     * Uses the same {id} substitution as changeTitleChat, with an AddUserToGroup body declared
     * under the parameter name createGroup.
     */
    @POST("/api/v1/chat/invite-people/{id}")
    suspend fun addUserToGroup(
        @Body createGroup: AddUserToGroup,
        @Path("id") chatListId: Int,
    ): Response<RequestSuccess>

    /**
     * Role change and user removal both pick the chat through the chatListId path segment and
     * describe the change in the body.
     */
    @PATCH("/api/v1/chat-participant/change-access/{chatListId}")
    suspend fun changeUserRole(
        @Body role: ChangeUserRole,
        @Path("chatListId") chatListId: Int,
    ): Response<RequestSuccess>

    @POST("/api/v1/chat-participant/delete-person/{chatListId}")
    suspend fun deleteChatsUsers(
        @Body deleteUserFromChat: DeleteUserFromChat,
        @Path("chatListId") chatListId: Int,
    ): Response<RequestSuccess>

    /**
     * The Int parameter named fileId fills {id}, so a value of 9 requests
     * /api/v1/chat-participant/list/9.
     */
    @GET("/api/v1/chat-participant/list/{id}")
    @Streaming
    suspend fun getChatsUsers(
        @Path("id") fileId: Int,
    ): Response<ChatsUsers>

    @GET("api/v1/user-chat-list")
    suspend fun getChats(): Response<AllChatsResponse>

    @GET("api/v1/user-chat-list/{chatListId}")
    suspend fun getSpecificChat(
        @Path("chatListId") chatListId: Int,
    ): Response<ChatResponse>

    @POST("/api/v1/auth/send-private-key")
    suspend fun sendPrivateKey(
        @Body privateKey: SendPrivateKey
    ): Response<RequestSuccess>

    @GET("/api/v1/chat/get-read-statuses/{chatListId}")
    suspend fun getMessageStatus(
        @Path("chatListId") chatListId: Int,
    ): LastMessageStatus

    @PATCH("/api/v1/user/recreate-turn-user")
    suspend fun recreateTurnUser(): Response<TurnPasswordResponse>

    @POST("/api/v1/auth/refresh")
    suspend fun refreshToken(
        @Body refreshToken: RefreshToken
    ): Response<RefreshTokenResponse>

    /**
     * All three arguments become query parameters. For example, (7, 50, 100) gives
     * ?chatListId=7&limit=50&offset=100.
     */
    @GET("api/v1/message/new")
    suspend fun getMessage(
        @Query("chatListId") chatListId: Int,
        @Query("limit") limit:Int,
        @Query("offset") offset:Int
    ): Response<MessageResponse>

    /**
     * Code creation sends a QuantityDay body and returns a QuantityResponse. activateCode below
     * posts a PromoCode and only reports success.
     */
    @POST("/api/v1/activation-code/create-subscription")
    suspend fun generationCode(
        @Body quantityDay:QuantityDay
    ): Response<QuantityResponse>

    @POST("/api/v1/activation-code/activate-code")
    suspend fun activateCode(
        @Body promoCode: PromoCode
    ):Response<RequestSuccess>

    /**
     * Posts a ChangeMessageStatus body and reports the result only as RequestSuccess.
     */
    @POST("/api/v1/message/change-receipt-status")
    suspend fun changeMessageStatus(
        @Body changeMessageStatus: ChangeMessageStatus
    ):Response<RequestSuccess>
}
