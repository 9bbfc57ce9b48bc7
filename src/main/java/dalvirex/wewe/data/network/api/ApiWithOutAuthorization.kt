/*
 * Retrofit declarations for login, registration, a user-existence check and private-key retrieval.
 * Each is a suspend call that returns Response, so callers read the HTTP status and the possibly
 * null body themselves.
 */
package dalvirex.wewe.data.network.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import dalvirex.wewe.data.network.model.login.ReceivePrivateKey
import dalvirex.wewe.data.network.model.login.ReceivePrivateKeyResponse
import dalvirex.wewe.data.network.model.login.RequestLogin
import dalvirex.wewe.data.network.model.login.ResponseLogin
import dalvirex.wewe.data.network.model.registration.RequestRegistration
import dalvirex.wewe.data.network.model.user.UserExistResponse

/**
 * Service api
 */
interface ApiWithOutAuthorization {
    @POST("/api/v1/auth/login")
    suspend fun login(
        @Body requestLogin: RequestLogin
    ): Response<ResponseLogin>

    /**
     * Returns the same ResponseLogin model as login, so one response type serves both calls.
     */
    @POST("/api/v1/auth/register")
    suspend fun registration(
        @Body requestRegistration: RequestRegistration
    ): Response<ResponseLogin>

    /**
     * The login string is appended as ?login=<value>, and Retrofit URL-encodes it.
     */
    @GET("/api/v1/user/user-exist")
    suspend fun isUserExist(
        @Query("login") login: String
    ): Response<UserExistResponse>

    /**
     * Posts a ReceivePrivateKey body and returns the parsed ReceivePrivateKeyResponse inside
     * Response.
     */
    @POST("/api/v1/auth/receive-private-key")
    suspend fun receivePrivateKey(
        @Body receivePrivateKey: ReceivePrivateKey
    ): Response<ReceivePrivateKeyResponse>
}
