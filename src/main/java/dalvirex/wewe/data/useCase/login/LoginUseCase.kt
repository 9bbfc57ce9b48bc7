/*
 * Declares the login, logout, registration, user-exists and token-refresh calls, each suspend and
 * each returning a nullable result.
 */
package dalvirex.wewe.data.useCase.login

import java.io.IOException
import dalvirex.wewe.data.network.model.RequestSuccess
import dalvirex.wewe.data.network.model.login.RefreshToken
import dalvirex.wewe.data.network.model.login.RefreshTokenResponse
import dalvirex.wewe.data.network.model.login.RequestLogin
import dalvirex.wewe.data.network.model.registration.RequestRegistration
import dalvirex.wewe.data.network.model.user.UserExistResponse

interface LoginUseCase {
   /**
    * Login and registration both return an untyped Any? and declare IOException, so Java callers
    * must handle it as a checked exception.
    */
   @Throws(IOException::class)
   suspend fun login(requestLogin: RequestLogin): Any?
   suspend fun logout(): RequestSuccess?
   @Throws(IOException::class)
   suspend fun registration(requestRegistration: RequestRegistration, privateKey: String): Any?
   suspend fun isUserExist(login: String): UserExistResponse?
   suspend fun refreshToken(refreshToken: RefreshToken): RefreshTokenResponse?
}
