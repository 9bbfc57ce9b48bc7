/*
 * Handles login, registration, logout, user lookup and token refresh by calling NetworkManager and
 * then updating the session store and the local user table. Login and registration first store the
 * new tokens through saveTokens, then match the server's user against local users so a stored
 * private key is reused. Only when a local user matches does login save the key pair and then call
 * setTurnPass, which decrypts with that key. Logout closes the web socket and clears the session
 * regardless of the server's result.
 */
package dalvirex.wewe.data.repository.login

import dalvirex.wewe.data.crypto.rsa.EncryptionService
import dalvirex.wewe.data.crypto.rsa.KeyGeneratorService
import dalvirex.wewe.data.db.entity.UserEntity
import dalvirex.wewe.data.network.manager.NetworkManager
import dalvirex.wewe.data.network.model.RequestSuccess
import dalvirex.wewe.data.network.model.login.RefreshToken
import dalvirex.wewe.data.network.model.login.RefreshTokenResponse
import dalvirex.wewe.data.network.model.login.RequestLogin
import dalvirex.wewe.data.network.model.login.ResponseLogin
import dalvirex.wewe.data.network.model.login.toUserEntity
import dalvirex.wewe.data.network.model.registration.RequestRegistration
import dalvirex.wewe.data.network.model.user.UserExistResponse
import dalvirex.wewe.data.network.socet.WebSocketClient
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.repository.sesion.model.GsonSession
import dalvirex.wewe.data.repository.sesion.model.KeySession
import dalvirex.wewe.data.useCase.user.UserUseCase

class LoginRepositoryImpl(
    private val networkManager: NetworkManager,
    private val sessionRepository: MobileApiSessionRepository,
    private val userUseCase: UserUseCase,
    private val webSocketClient: WebSocketClient,
    private val encryptionService: EncryptionService,
    private val keyGeneratorService: KeyGeneratorService,
) : LoginRepository {

    override suspend fun login(requestLogin: RequestLogin):Any? {
        val result = networkManager.login(requestLogin)

        // Any other result, such as an error model or null, goes back unchanged and the session is
        // not touched.
        if (result !is ResponseLogin) return result

        saveTokens(result)

        val localUsersList = userUseCase.getAllUser()
        val userFromServer = result.data?.payload ?:null
        var localUser:UserEntity? = null
        // Looks for a stored user with the server user's id, and builds the updated entity around
        // that user's stored private key.
        localUsersList?.forEach {
            if (userFromServer?.id == it.id) {
                localUser = userFromServer.toUserEntity(it.privateKey)
                return@forEach
            }
        }

        // With no local match, the new user is stored with the key already in the session, and
        // setTurnPass is not called on this path.
        if (localUser == null) {
            userFromServer?.let {
                sessionRepository.setCurrentUser(it.id)
                val newUser = it.toUserEntity(sessionRepository.loadKey().private_())
                userUseCase.insertUser(newUser)
            }
        }else  {
            // An empty stored key falls back to the key kept in the session
            val privateKey = localUser?.privateKey?.let {
                // A null stored key skips this block and becomes "None".
                if (it.isEmpty())
                    sessionRepository.loadKey().private_()
                else
                    localUser?.privateKey
            }?:"None"
            val user = localUser?.copy(privateKey = privateKey)
            userUseCase.update(user!!)
            sessionRepository.setCurrentUser(user.id)
            // The key pair must be saved before setTurnPass, which reads it back to decrypt the
            // TURN password.
            sessionRepository.saveKey(keySession =  KeySession(user.publicKey, privateKey))
            setTurnPass(result)
        }

        return result
    }


    /**
     * Rewrites the session with the decrypted TURN password while keeping the current tokens. Any
     * failure (missing payload or bad key) is swallowed, and the session stays as saved by
     * saveTokens.
     */
    private fun setTurnPass(result: ResponseLogin) {
       try {
           val gson = sessionRepository.loadSessionInfo()
           val accessToken = gson.accessToken()
           val refreshToken = gson.refreshToken()
           val user = result.data?.payload?.login
           // A missing TURN password still reaches decryption, and any error there is caught
           // below.
           val password = result.data?.payload?.turnPassword?: ""
           val turnPass = encryptionService
               .decryptStringWithPrivateKey(
                   dataToDecrypt = password,
                   privateKey = keyGeneratorService.stringToPrivateKey(sessionRepository.loadKey().private_()),
               )

           // Keeps the same tokens and adds the login and the decrypted TURN password.
           sessionRepository.saveSessionInfo(GsonSession(accessToken, refreshToken, user, turnPass))
       }catch (_: Exception){}
    }

    override suspend fun logout(): RequestSuccess? {
        val result = networkManager.logout()
        webSocketClient.close()
        sessionRepository.clear()
        return result
    }

    override suspend fun registration(requestRegistration: RequestRegistration, privateKey:String): Any? {
        val result = networkManager.registration(requestRegistration)
        if (result !is ResponseLogin) return result
        saveTokens(result)
        // Clearing first leaves only this registration's key pair, and a null public key is stored
        // as an empty string.
        sessionRepository.clearKey()
        sessionRepository.saveKey( KeySession(requestRegistration.publicKey?:"", privateKey))

        // The server user is stored locally with both keys and becomes the current user. If there
        // is no payload, only the tokens and keys are saved.
        result.data?.payload?.let { user ->
            userUseCase.insertUser(user.toUserEntity(requestRegistration.publicKey ?: "", privateKey))
            sessionRepository.setCurrentUser(user.id)
        }

        return result
    }

    /**
     * A null result or null data leaves the session unchanged. Otherwise the session is rebuilt
     * from the two tokens alone.
     */
    private fun saveTokens(result: ResponseLogin?) {
        result?.data?.let {
            sessionRepository.saveSessionInfo(GsonSession(it.accessToken, it.refreshToken))
        }
    }

    override suspend fun isUserExist(login: String): UserExistResponse? {
       return networkManager.isUserExist(login)
    }

    override suspend fun refreshToken(token: RefreshToken): RefreshTokenResponse? {
        val result = networkManager.refreshToken(token)
        // A null response leaves the session as it was. Otherwise the new token pair replaces the
        // saved session.
        result?.let { sessionRepository.saveSessionInfo(GsonSession(it.data.accessToken, it.data.refreshToken)) }
       return result
    }

}
