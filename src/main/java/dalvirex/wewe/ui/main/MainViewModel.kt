/*
 * The main screen's view model. refreshToken is the entry point: it opens the socket and starts
 * three loops in viewModelScope, which end when the ViewModel is cleared. The loops send pings,
 * retry the connection while the app is in the foreground, and refresh the session token.
 * Observers on the shared socket listener turn busy-call closes and updates to the current user
 * into LiveData or local database writes, and only when that listener is the app's own
 * WebSocketListener. The other public methods run one-off checks (app version, user profile, key
 * backup) and post their results to LiveData for the screen to react to.
 */
package dalvirex.wewe.ui.main

import android.app.ActivityManager
import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import dalvirex.wewe.data.crypto.rsa.EncryptionService
import dalvirex.wewe.data.crypto.rsa.KeyGeneratorService
import dalvirex.wewe.data.db.entity.UserKeyEntity
import dalvirex.wewe.data.network.model.login.RefreshToken
import dalvirex.wewe.data.network.model.user.UserRole
import dalvirex.wewe.data.network.socet.Close
import dalvirex.wewe.data.network.socet.UserUpdate
import dalvirex.wewe.data.network.socet.WebSocketClient
import dalvirex.wewe.data.network.socet.WebSocketEventObserver
import dalvirex.wewe.data.network.socet.WebSocketListener
import dalvirex.wewe.data.network.socet.utils.mapper.UserMappers
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.repository.settings.user.UserSettingsRepository
import dalvirex.wewe.data.useCase.login.LoginUseCase
import dalvirex.wewe.data.useCase.server.ServerUseCase
import dalvirex.wewe.data.useCase.user.UserUseCase
import dalvirex.wewe.ui.call.model.CloseCallType
import dalvirex.wewe.utils.extension.onMain
import dalvirex.wewe.utils.helper.CheckVersion
import dalvirex.wewe.utils.helper.DataHelper

class MainViewModel(
    private val webSocket: WebSocketClient,
    private val apiSessionRepository: MobileApiSessionRepository,
    private val loginUseCase: LoginUseCase,
    private val webSocketListener: okhttp3.WebSocketListener,
    private val userUseCase: UserUseCase,
    private val serverUseCase: ServerUseCase,
    private val userSettingsRepository: UserSettingsRepository,
    private val encryptionService: EncryptionService,
    private val keyGeneratorService: KeyGeneratorService,
    private val context: Context
): ViewModel() {

    /**
     * Posted only for end-call events whose type equals CloseCallType.BUSY.type; other close types
     * leave it unchanged.
     */
    val denyCall = MutableLiveData<Close>()
    /**
     * Set by checkUpdate; because the mandatory branch returns early, one check sets at most one
     * of this and update.
     */
    val mandatoryUpdate = MutableLiveData(false)
    /**
     * Holds the backup file name that checkKey builds, posted when the user's key has no saved
     * record.
     */
    val needToSave = MutableLiveData<String>()
    val update = MutableLiveData(false)
    val accountValidDate = MutableLiveData<Long>()
    val updateToken = MutableLiveData<Boolean>()
    var chatId = -1

    /**
     * Each call starts another loop. The first ping goes out at once because sending comes before
     * the 52-second delay.
     */
    private fun ping(){
        viewModelScope.launch {
            while (isActive) {
                webSocket.sendPing()
                delay(52000)
            }
        }
    }

    /**
     * Calls initializeWebSocket every 2 seconds while the app is in the foreground; this loop does
     * not check the current connection state first.
     */
    private fun socketReconnect(){
        viewModelScope.launch {
            while (isActive) {
                if (isAppInForeground()){
                    webSocket.initializeWebSocket()
                }
                delay(2000)
            }
        }
    }

    /**
     * True only when a running process has this package name and IMPORTANCE_FOREGROUND; a null
     * process list yields false.
     */
    private fun isAppInForeground(): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.runningAppProcesses?.let {
            for (app in it) {
                if (app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    app.processName == context.packageName
                ) {
                    return true
                }
            }
        } ?: return false
        return false
    }

    /**
     * The first refresh comes 840,000 ms after start. The inner runCatching keeps the loop alive
     * when one refresh fails, and the outer one catches anything that escapes the loop.
     */
    private fun updateToken(){
        viewModelScope.launch {
            runCatching {
                while (isActive) {
                    delay(840_000) // every 14 minute update token
                    runCatching {
                        loginUseCase.refreshToken(RefreshToken(apiSessionRepository.loadSessionInfo().refreshToken()))
                    }
                }
            }
        }
    }

    fun addUserUpdateWebSocketEventObserver(){
        if (webSocketListener is WebSocketListener){
            // Launches a coroutine per event. Events that are not UserUpdate, that carry another
            // user's id, or that arrive when no local user is found are dropped; matching ones are
            // merged into the stored user.
            webSocketListener.addObserver(object: WebSocketEventObserver.UserUpdateWebSocketEventObserver(){
                override fun onEvent(data: Any?) {
                    viewModelScope.launch {
                        runCatching { userUseCase.getLocalUser(apiSessionRepository.getCurrentUser()) }.onSuccess { localUser ->
                            if (localUser != null && data is UserUpdate) {
                                if (data.id == localUser.id) {
                                    userUseCase.update(UserMappers.mapUserUpdateToEntity(userUpdate = data, currentUser = localUser))
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    fun isPinEnable(): Boolean{
        // A PIN counts as enabled whenever the stored code is a non-empty string.
        return userSettingsRepository.pinCode.isNotEmpty()
    }

    private val observeEndCall = object : WebSocketEventObserver.EndCallWebSocketEventObserver() {
        override fun onEvent(data: Any?) {
            // LiveData.value may only be set on the main thread, and socket events can arrive on
            // other threads.
            onMain {
                if (data is Close && data.type == CloseCallType.BUSY.type){
                    denyCall.value = data
                }
            }
        }
    }

    private fun addEndCallObserveWebSocketEventObserver() {
        if (webSocketListener is WebSocketListener) {
            webSocketListener.addObserver(observeEndCall)
        }
    }

    /**
     * The observer is added right away, while the token flag, socket start and loops wait 500 ms.
     * A second call adds the same observer instance again and starts another set of loops.
     */
    fun refreshToken() {
        viewModelScope.launch {
            delay(500)
            updateToken.value = true
            webSocket.initializeWebSocket()
            ping()
            socketReconnect()
            updateToken()
        }
        addEndCallObserveWebSocketEventObserver()
    }

    fun checkUpdate() {
        viewModelScope.launch {
            // Failures are swallowed. Server info is stored before the version check, and a
            // missing android version is compared as "0.0.0".
            runCatching { serverUseCase.getServerInfoById(apiSessionRepository.getServerCode()) }.onSuccess {
                apiSessionRepository.setServerInfo(it)
                val isUpdateNeeded = CheckVersion.isNeedToUpdate(it.android?.version ?: "0.0.0")
                when {
                    isUpdateNeeded && it.android?.mandatory == true -> {
                        mandatoryUpdate.value = true
                        return@launch
                    }
                    isUpdateNeeded -> {
                        update.value = true
                    }
                }
            }
        }
    }

    /**
     * Fetches the remote user, then the local one. Only weweId, avatar, nickname and
     * lastPasswordUpdate overwrite local fields. A null response or null data stops here, and with
     * no local user nothing is written, but the valid date is still posted.
     */
    fun getUser() {
        viewModelScope.launch {
            runCatching {
                userUseCase.getUser(apiSessionRepository.getCurrentUser())
            }.onSuccess { userResponse ->
                runCatching {
                    userUseCase.getLocalUser(apiSessionRepository.getCurrentUser())
                }.onSuccess { localUser ->
                    val data = userResponse?.data ?: return@launch
                    localUser?.let {
                        val user = it.copy(
                            weweId = data.weweId,
                            avatar = data.avatar,
                            nickname = data.nickname,
                            lastPasswordUpdate = data.lastPasswordUpdate
                        )
                        userUseCase.update(user)
                    }
                    // Only plain users get a countdown; the value is whatever
                    // DataHelper.getSecondsUntil returns for the stored date, null when it is
                    // absent or past, which sends the user to the subscription screen.
                    if (data.role == UserRole.USER.role) {
                        accountValidDate.value = DataHelper.getSecondsUntil(data.accountValidDate)
                    }
                }
            }
        }
    }

    fun checkKey(){
        // The name is built from the current user and server code, for example user 7 on server
        // "A1" gives "Wewe3_backup_7_A1.txt".
        val fileName = "Wewe3_backup_${apiSessionRepository.getCurrentUser()}_${apiSessionRepository.getServerCode()}.txt"
        viewModelScope.launch {
            runCatching {
                userUseCase.getUserKeyInfo(apiSessionRepository.getCurrentUser(), apiSessionRepository.getServerCode())
            }.onSuccess {
                // A prompt is raised either when no key record exists or when a record exists with
                // isSave false.
                if (it != null) {
                    if (!it.isSave) {
                        needToSave.value = fileName
                    }
                } else {
                    needToSave.value = fileName
                }
            }
        }
    }

    /**
     * Stores a record with isSave true for this user and server, so later checkKey calls find it
     * and raise no prompt.
     */
    fun userKeySaved() {
        viewModelScope.launch {
            userUseCase.insert(
                UserKeyEntity(
                    0,
                    apiSessionRepository.getCurrentUser().toString(),
                    apiSessionRepository.getServerCode(),
                    true
                )
            )
        }
    }

    /**
     * Encrypts the stored private key, in PEM form, with AES under a key derived by pbkdf2 from
     * deviceId plus a fixed suffix. Returns null when that derivation returns null.
     */
    fun getPrivateKey(deviceId: String): String? {
        val keyHash = keyGeneratorService.pbkdf2(deviceId + "Xth314")
        val privateKey =
            encryptionService.privateKeyToPEM(keyGeneratorService.stringToPrivateKey(apiSessionRepository.loadKey().private_()))
        return keyHash?.let { encryptionService.encryptAES(privateKey, it) }
    }

}
