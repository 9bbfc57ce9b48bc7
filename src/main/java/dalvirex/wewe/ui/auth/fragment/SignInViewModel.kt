/*
 * ViewModel behind the sign-in and registration screens, reporting each outcome to the UI through
 * LiveData fields. getServerUrl stores the server info looked up from a server code.
 * checkPrivateKey then either logs in directly, when the device already holds the user's private
 * key, or fetches the encrypted key from the server and sets toSetPrivateKey. The UI is then
 * expected to call setPrivateKey with the password that decrypts it, which saves the key and logs
 * in. Passwords are hashed with hashString before every server call, and most exceptions caught by
 * runCatching are dropped without updating any LiveData.
 */
package dalvirex.wewe.ui.auth.fragment

import android.util.Base64

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.net.HttpURLConnection
import java.util.Locale

import kotlinx.coroutines.launch

import dalvirex.wewe.data.crypto.rsa.EncryptionService
import dalvirex.wewe.data.crypto.rsa.KeyGeneratorService
import dalvirex.wewe.data.network.model.login.ReceivePrivateKey
import dalvirex.wewe.data.network.model.login.ReceivePrivateKeyResponse
import dalvirex.wewe.data.network.model.login.RequestLogin
import dalvirex.wewe.data.network.model.login.ResponseLogin
import dalvirex.wewe.data.network.model.registration.RequestRegistration
import dalvirex.wewe.data.network.parseError.ErrorBody
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.repository.sesion.model.KeySession
import dalvirex.wewe.data.useCase.login.LoginUseCase
import dalvirex.wewe.data.useCase.sendPrivateKey.SendPrivateKeyUseCase
import dalvirex.wewe.data.useCase.server.ServerUseCase
import dalvirex.wewe.data.useCase.user.UserUseCase

class SignInViewModel(
    private val loginUseCase: LoginUseCase,
    private val userUseCase: UserUseCase,
    private val sessionRepository: MobileApiSessionRepository,
    private val keyGeneratorService: KeyGeneratorService,
    private val serverUseCase: ServerUseCase,
    private val sendPrivateKeyUseCase: SendPrivateKeyUseCase,
    private val encryptionService: EncryptionService,
    private val mobileApiSessionRepository: MobileApiSessionRepository
) : ViewModel() {

    /**
     * Holds the Base64, still-encrypted key from getPrivateKey until setPrivateKey consumes it;
     * while it is null, setPrivateKey does nothing.
     */
    private var privateKey: String? = null

    /**
     * Read by checkPrivateKey, getPrivateKey and login at the moment they run, so login and
     * password must be filled in first; login sends a copy with the hashed password, and this
     * instance keeps the plain value.
     */
    val requestLogin = RequestLogin()
    val requestRegistration = RequestRegistration()
    val next = MutableLiveData<Boolean>()
    val toSetPrivateKey = MutableLiveData<Boolean>(false)
    val loginError = MutableLiveData<String>()
    val dialogError = MutableLiveData<String>()
    val passwordError = MutableLiveData<String>()
    val error = MutableLiveData<String>()
    val errorNickName = MutableLiveData<Boolean>(false)
    val errorKey = MutableLiveData<Boolean>(false)
    val errorPasswordKey = MutableLiveData<Boolean>(false)
    val registered = MutableLiveData<Boolean>(false)
    val logout = MutableLiveData<Boolean>(false)
    val serverCodeError = MutableLiveData<String>()

    /**
     * A thrown lookup error is swallowed, leaving serverCodeError at its previous value.
     */
    fun getServerUrl(serverCode: String) {
        viewModelScope.launch {
            runCatching {
                serverUseCase.getServerInfoById(serverCode)
            }.onSuccess { response ->
                if (response.url.isEmpty()) {
                    // An empty url counts as a failed lookup; the empty string set in the else
                    // branch signals success to observers.
                    serverCodeError.value = "${response.code} ${response.message}"
                } else {
                    serverCodeError.value = ""
                    mobileApiSessionRepository.setServerInfo(response)
                }
            }
        }
    }

    /**
     * If the local lookup throws, neither path runs and no error is reported.
     */
    fun checkPrivateKey() {
        viewModelScope.launch {
            runCatching {
                userUseCase.getLocalUser(requestLogin.login)
            }.onSuccess { response ->
                if (response == null || response.privateKey.isEmpty()) {
                    // Either no local user exists or its key is empty, so the key has to be
                    // fetched from the server before login can decrypt anything.
                    getPrivateKey()
                } else {
                    login()
                }
            }
        }
    }

    private fun getPrivateKey() {
        viewModelScope.launch {
            runCatching {
                sendPrivateKeyUseCase.receivePrivateKey(
                    ReceivePrivateKey(
                        login = requestLogin.login,
                        password = keyGeneratorService.hashString(requestLogin.password)
                    )
                )
            }.onSuccess { response ->
                when (response) {
                    is ReceivePrivateKeyResponse -> {
                        // Stores the key still encrypted; toSetPrivateKey asks the UI for the
                        // password that setPrivateKey needs to decrypt it.
                        privateKey = response.data.key
                        toSetPrivateKey.value = true
                    }

                    is ErrorBody -> {
                        // Only 404 and 401 update the UI; every other status code is ignored.
                        when (response.statusCode) {
                            HttpURLConnection.HTTP_NOT_FOUND -> {
                                errorKey.value = true
                            }

                            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                                // On 401 the first error message is shown on both the login and
                                // password fields. It is null if the error list is empty or absent.
                                loginError.value = response.errors?.firstOrNull()?.msg
                                passwordError.value = response.errors?.firstOrNull()?.msg
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread: it Base64-decodes and decrypts the stored key,
     * reads the result as UTF-8, extracts the Base64 key and saves it, then logs in.
     */
    fun setPrivateKey(password: String) {
        try {
            // The received private key is AES-encrypted with a key derived from the upper-cased password
            val key: ByteArray? = keyGeneratorService.pbkdf2(password.uppercase(Locale.getDefault()))

            // Exits setPrivateKey without logging in or setting errorPasswordKey.
            val encryptedPrivateKey = privateKey ?: return
            val decodedPrivateKey = Base64.decode(encryptedPrivateKey, Base64.NO_WRAP)
            // Shadows the field; this holds the decrypted bytes, or null when pbkdf2 returned
            // null.
            val privateKey = key?.let { encryptionService.aesForPrivateKeyDecrypt(decodedPrivateKey, it) }

            // The public key already in the session is kept; only the private half is replaced.
            val sessionKey = sessionRepository.loadKey()
            val privateKeyBytes = privateKey?.toString(Charsets.UTF_8)
            val extractedBase64Key =
                privateKeyBytes?.let { encryptionService.extractBase64Key(it) }

            // When no key could be extracted, nothing is saved, yet login is still attempted.
            if (extractedBase64Key != null) {
                sessionRepository.saveKey(
                    KeySession(
                        `public` = sessionKey.public_(),
                        `private` = extractedBase64Key
                    )
                )
            }
            login()
        } catch (e: Exception) {
            // Any exception from key derivation, decoding, decryption, extraction or saving lands
            // here, and login is skipped.
            errorPasswordKey.value = true
        }
    }

    /**
     * Exceptions from the login call are dropped; only ResponseLogin and ErrorBody results update
     * the UI.
     */
    fun login() {
        viewModelScope.launch {
            val response = runCatching {
                loginUseCase.login(
                    requestLogin.copy(password = keyGeneratorService.hashString(requestLogin.password))
                )
            }
            response.onSuccess {
                when (it) {
                    is ResponseLogin -> {
                        next.value = true
                    }

                    is ErrorBody -> {
                        // Errors are routed by param; "dialog" goes to error, not dialogError, and
                        // errors with any other param are discarded.
                        it.errors?.forEach { error ->
                            when (error.param) {
                                "login" -> loginError.value = error.msg
                                "password" -> passwordError.value = error.msg
                                "dialog" -> this@SignInViewModel.error.value = error.msg
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A fresh RSA key pair is generated on each call; the public key goes into the request, while
     * the private key string is passed to the use case separately.
     */
    fun registration(deviceID: String, agent: String, appVersion: String?) {
        viewModelScope.launch {
            val response = runCatching {
                val keyPair = keyGeneratorService.generateRSAKeyPair()
                with(requestRegistration) {
                    // Builds a new request from requestRegistration's fields plus device details,
                    // leaving requestRegistration unchanged; a null password is hashed as an empty
                    // string.
                    val requestRegistrationResponse = RequestRegistration(
                        login = login,
                        agent = agent,
                        appVersion = appVersion,
                        deviceId = deviceID,
                        nickname = nickname,
                        password = keyGeneratorService.hashString(password.orEmpty()),
                        publicKey = keyGeneratorService.publicKeyToString(keyPair.public)
                    )
                    loginUseCase.registration(
                        requestRegistrationResponse,
                        privateKey = keyGeneratorService.privateKeyToString(keyPair.private)
                    )
                }
            }
            response.onSuccess { result ->
                when (result) {
                    is ResponseLogin -> {
                        registered.value = true
                    }

                    is ErrorBody -> {
                        // Each error overwrites dialogError, so with two errors the second message
                        // is the final value.
                        result.errors?.forEach { error ->
                            dialogError.value = error.msg
                        }
                        registered.value = false
                    }
                }

            }.onFailure {
                // A thrown exception is reported as a failed registration with no message.
                registered.value = false
            }
        }
    }

    /**
     * errorNickName receives userExist directly, so true means the login is already taken; a null
     * response leaves it unchanged.
     */
    fun isUserExist(login: String) {
        viewModelScope.launch {
            runCatching {
                loginUseCase.isUserExist(login)
            }.onSuccess {
                it?.let { response -> errorNickName.value = response.data.userExist }
            }.onFailure {
                // A failed check is treated the same as a taken login.
                errorNickName.value = true
            }
        }
    }

    /**
     * The server call goes first, while the session still holds the token and server it needs; the
     * user is logged out locally even if loginUseCase.logout() fails.
     */
    fun logout() {
        viewModelScope.launch {
            val response = runCatching {
                loginUseCase.logout()
            }
            response.onSuccess {
                logout.value = true
            }
            response.onFailure {
                // Only this failure path calls clear here; the success path just sets the flag.
                sessionRepository.clear()
                logout.value = true
            }
        }
    }

}
