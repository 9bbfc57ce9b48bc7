/*
 * Declares the account calls: login, registration, token refresh, checking whether a user with a
 * given login exists, and logout, each suspending and returning a nullable result.
 */
package dalvirex.wewe.data.repository.login

import java.io.IOException
import dalvirex.wewe.data.network.model.RequestSuccess
import dalvirex.wewe.data.network.model.login.RefreshToken
import dalvirex.wewe.data.network.model.login.RefreshTokenResponse
import dalvirex.wewe.data.network.model.login.RequestLogin
import dalvirex.wewe.data.network.model.registration.RequestRegistration
import dalvirex.wewe.data.network.model.user.UserExistResponse

/**
 * login and registration return Any?, so callers must check the runtime type of the result.
 */
interface LoginRepository {
    @Throws(IOException::class)
    suspend fun login(requestLogin: RequestLogin): Any?
    @Throws(IOException::class)
    suspend fun registration(requestRegistration: RequestRegistration, privateKey: String): Any?
    suspend fun refreshToken(refreshToken: RefreshToken): RefreshTokenResponse?
    suspend fun isUserExist(login: String): UserExistResponse?
    suspend fun logout(): RequestSuccess?
}
