/*
 * Backs the license screen with two flags that start false and turn true only when an action
 * succeeds. checkServer reads the stored server code, looks that server up and updates one flag;
 * logOut calls the login repository. Any exception is caught by runCatching and leaves the flags
 * unchanged.
 */
package dalvirex.wewe.ui.license

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import dalvirex.wewe.data.repository.login.LoginRepository
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.useCase.server.ServerUseCase

class LicenseViewModel(
    private val serverUseCase: ServerUseCase,
    private val mobileApiSessionRepository: MobileApiSessionRepository,
    private val loginRepository: LoginRepository
) : ViewModel() {

    val isServerEnable = MutableLiveData(false)
    val isLogOut = MutableLiveData(false)

    fun checkServer() {
        viewModelScope.launch {
            runCatching {
                val code = mobileApiSessionRepository.getServerInfo()?.code
                if (code != null) {
                    serverUseCase.getServerInfoById(code)
                } else {
                    null
                }
            }.onSuccess { server ->
                if (server != null) {
                    // This is set only when a server was found. An empty url writes false, while a
                    // missing code or server leaves the flag as it was.
                    isServerEnable.value = server.url.isNotEmpty()
                }
            }
        }
    }

    fun logOut() {
        viewModelScope.launch {
            runCatching {
                loginRepository.logout()
            }.onSuccess { response ->
                isLogOut.value = true
            }
        }
    }

}
