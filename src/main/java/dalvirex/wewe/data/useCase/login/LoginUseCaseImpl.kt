/*
 * Implements LoginUseCase as a thin pass-through to LoginRepository. Each method calls the
 * repository method of the same name with the same arguments and returns its result untouched, so
 * any IOException or null result comes from the repository.
 */
package dalvirex.wewe.data.useCase.login

import java.io.IOException
import dalvirex.wewe.data.network.model.RequestSuccess
import dalvirex.wewe.data.network.model.login.RefreshToken
import dalvirex.wewe.data.network.model.login.RefreshTokenResponse
import dalvirex.wewe.data.network.model.login.RequestLogin
import dalvirex.wewe.data.network.model.registration.RequestRegistration
import dalvirex.wewe.data.network.model.user.UserExistResponse
import dalvirex.wewe.data.repository.login.LoginRepository

class LoginUseCaseImpl(
    private val loginRepository: LoginRepository
) : LoginUseCase {

    @Throws(IOException::class)
    override suspend fun login(requestLogin: RequestLogin): Any? = loginRepository.login(requestLogin)
    override suspend fun logout(): RequestSuccess? = loginRepository.logout()
    /**
     * The privateKey string is handed to the repository unchanged as the second argument; this
     * class neither stores nor inspects it.
     */
    @Throws(IOException::class)
    override suspend fun registration(requestRegistration: RequestRegistration, privateKey: String): Any? =
        loginRepository.registration(requestRegistration, privateKey)
    override suspend fun isUserExist(login: String): UserExistResponse? = loginRepository.isUserExist(login)
    override suspend fun refreshToken(refreshToken: RefreshToken): RefreshTokenResponse? =
        loginRepository.refreshToken(refreshToken)

}
