/*
 * Backs the settings screen with LiveData that the UI observes: it loads the current user from the
 * server and merges it into the local database, fetches active sessions, uploads user and group
 * avatars, and stores code info through the session repository. Deleting an account is a chain of
 * coroutines: deleteUser, deleteLocalUser, logout, then getUserFile, each started only when the
 * previous one allows it. The chain ends by setting wasDeleted to true and leaving the URIs of the
 * removed user's send-file records in fList. The current user and server code in sessionRepository
 * are read at several steps of that chain.
 */
package dalvirex.wewe.ui.main.fragment.settings

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import dalvirex.wewe.data.db.dao.SendFileDao
import dalvirex.wewe.data.db.entity.UserEntity
import dalvirex.wewe.data.network.manager.NetworkManager
import dalvirex.wewe.data.network.model.session.ActiveSessionsResponse
import dalvirex.wewe.data.network.model.user.UserRole
import dalvirex.wewe.data.network.model.user.toUserEntity
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.useCase.login.LoginUseCase
import dalvirex.wewe.data.useCase.sessions.ActiveSessionsUseCase
import dalvirex.wewe.data.useCase.user.UserUseCase
import dalvirex.wewe.ui.main.fragment.settings.device.model.CodeInfo
import dalvirex.wewe.utils.helper.DataHelper

class SettingsViewModel(
    private val userUseCase: UserUseCase,
    private val sendFileDao: SendFileDao,
    private val activeSessionsUseCase: ActiveSessionsUseCase,
    private val loginUseCase: LoginUseCase,
    private val sessionRepository: MobileApiSessionRepository,
    private val networkManager: NetworkManager
) : ViewModel() {
    val userData = MutableLiveData<UserEntity>()
    val update = MutableLiveData<String>()
    val activeSessions = MutableLiveData<ActiveSessionsResponse>()
    val serverName = MutableLiveData("")
    val wasDeleted = MutableLiveData(false)
    /**
     * Seconds until the account expires; it is set only for users with the USER role whose server
     * data has an expiry time.
     */
    var accountValidDate = MutableLiveData<Long>()
    /**
     * Only ever appended to in this class, so repeated deletions add to the same list.
     */
    val fList = mutableListOf<Uri>()
    /**
     * Pending group avatar; setGroupAvatar sets it and a successful group upload resets it to
     * null.
     */
    var avatar: File? = null

    fun setServerName() {
        // With no stored server info this is null, which replaces the initial empty string.
        val name = sessionRepository.getServerInfo()?.name
        serverName.value = name
    }

    fun getUser() {
        viewModelScope.launch {
            // A failed local read inside onSuccess is swallowed by its own runCatching, and
            // userData then stays as it was.
            runCatching {
                userUseCase.getUser(sessionRepository.getCurrentUser())
            }.onSuccess {
                runCatching {
                    userUseCase.getLocalUser(sessionRepository.getCurrentUser())
                }.onSuccess { user ->
                    val data = it?.data
                    if (user != null && data != null) {
                        // Server fields overwrite the local row; a missing role falls back to
                        // UserRole.USER.role.
                        val updatedUser = user.copy(
                            nickname = data.nickname,
                            weweId = data.weweId,
                            lastPasswordUpdate = data.lastPasswordUpdate,
                            role = data.role ?: UserRole.USER.role,
                            avatar = data.avatar
                        )
                        userUseCase.update(updatedUser)
                        userData.value = updatedUser
                        if (updatedUser.role == UserRole.USER.role) {
                            data.accountValidDate?.let { time ->
                                accountValidDate.value = DataHelper.getSecondsUntil(time)
                            }
                        }
                    } else if (user == null && it != null && data != null) {
                        // No local row yet, so one is built from the server response using the
                        // private key from loadKey.
                        val newUser = it.toUserEntity(sessionRepository.loadKey().private_())
                        userUseCase.insertUser(newUser)
                        userData.value = newUser
                    } else if (user != null) {
                        userData.value = user
                    }
                }
            }.onFailure {
                // If the server call fails, the local user is still shown when one exists; a
                // failed local read leaves userData unchanged.
                val u =
                    runCatching { userUseCase.getLocalUser(sessionRepository.getCurrentUser()) }
                        .getOrNull()
                if (u != null) userData.value = u
            }
        }
    }

    fun getSessions() {
        viewModelScope.launch {
            // On failure activeSessions keeps its previous value.
            runCatching { activeSessionsUseCase.getSessions() }.onSuccess {
                activeSessions.value = it
            }
        }
    }

    fun deleteUser() {
        viewModelScope.launch {
            // Local cleanup starts only after the server deletion succeeds; if it fails, nothing
            // else runs and wasDeleted stays false.
            runCatching { userUseCase.delete() }.onSuccess {
                runCatching { deleteLocalUser() }
            }
        }
    }

    private fun deleteLocalUser() {
        // Read before logout clears the session, which removes the stored server info.
        val serverCode = sessionRepository.getServerCode()
        viewModelScope.launch {
            runCatching {
                userUseCase.deleteLocal(
                    sessionRepository.getCurrentUser(),
                    serverCode
                )
            }.onSuccess {
                // The logout step runs only when the local delete succeeds.
                logout(serverCode)
            }
        }
    }

    private fun logout(serverCode: String) {
        viewModelScope.launch {
            runCatching {
                sessionRepository.clear()
                loginUseCase.logout()
            }.onSuccess { getUserFile(serverCode) }.onFailure { getUserFile(serverCode) }
        }
    }


    /**
     * Runs after sessionRepository.clear(); the current user is kept in the public preferences and
     * the server code is passed in from before the clear.
     */
    private fun getUserFile(serverCode: String) {
        viewModelScope.launch {
            runCatching {
                sendFileDao.getFileByOwnerId(
                    sessionRepository.getCurrentUser(),
                    serverCode
                )
            }.onSuccess {
                // Null records and records without a URI are skipped.
                it.forEach { file ->
                    file?.uri?.let { uri ->
                        fList.add(uri)
                    }
                }
                // Rows are deleted only after their URIs have been copied into fList.
                sendFileDao.deleteUserFile(
                    sessionRepository.getCurrentUser(),
                    serverCode
                )
                wasDeleted.value = true
            }.onFailure {
                // Set even when the file query fails, so the screen is told the deletion has
                // finished either way.
                wasDeleted.value = true
            }
        }
    }

    /**
     * The code and its time are stored together; getCodeInfo returns them, or null if none are
     * stored.
     */
    fun setCodeInfo(code: String, time: Long) {
        sessionRepository.setCodeInfo(CodeInfo(code, time))
    }

    fun getCodeInfo(): CodeInfo? {
        return sessionRepository.getCodeInfo()
    }

    fun sendAvatar(file: File) {
        val part = createPart(file)
        viewModelScope.launch {
            runCatching {
                networkManager.uploadUserAvatar(
                    part
                )
            }.onSuccess {
                // An empty string is posted when the response has no avatar; the temp file is
                // deleted only on success and stays on disk after a failure.
                update.value = it?.data?.avatar ?: ""
                deleteTempFile(file)
            }
        }
    }

    fun sendGroupAvatar(file: File, chatId: Int) {
        val part = createPart(file)
        viewModelScope.launch {
            runCatching {
                networkManager.uploadChatAvatar(
                    part,
                    chatId
                )
            }.onSuccess {
                // Reset only after a successful upload, so a failed one keeps the pending file.
                avatar = null
                update.value = it?.data?.avatar ?: ""
                deleteTempFile(file)
            }
        }
    }

    private fun deleteTempFile(file: File) {
        if (file.exists()) {
            file.delete()
        }
    }

    fun setGroupAvatar(file: File) {
        avatar = file
    }

    private fun createPart(data: File): MultipartBody.Part {
        val requestFile = data.asRequestBody("image/jpeg".toMediaTypeOrNull())
        // Every upload uses the form field "file", the fixed filename "name" and the image/jpeg
        // type, whatever the file really holds.
        return MultipartBody.Part.createFormData("file", "name", requestFile)
    }

}
