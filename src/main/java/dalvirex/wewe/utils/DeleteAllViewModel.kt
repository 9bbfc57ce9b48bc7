/*
 * Resets the app to a logged-out state. It first clears the PIN and security settings and the
 * session on the calling thread, then wipes four database tables in a coroutine. It reports
 * success through deleted. Any exception from a clear is caught by runCatching, which leaves
 * deleted unset.
 */
package dalvirex.wewe.utils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import dalvirex.wewe.data.db.dao.ChatListDao
import dalvirex.wewe.data.db.dao.MessageDao
import dalvirex.wewe.data.db.dao.NewMessageCountDao
import dalvirex.wewe.data.db.dao.SendFileDao
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.repository.settings.user.UserSettingsRepository

class DeleteAllViewModel(
    private val userSettingsRepository: UserSettingsRepository,
    private val mobileApiSessionRepository: MobileApiSessionRepository,
    private val chatListDao: ChatListDao,
    private val messageDao: MessageDao,
    private val newMessageCountDao: NewMessageCountDao,
    private val sendFileDao: SendFileDao
) : ViewModel() {

    /**
     * Only ever set to true, and only after all four tables clear.
     */
    val deleted = MutableLiveData<Boolean>()

    fun deleteAllAndLogOut() {
        userSettingsRepository.faceId = false
        userSettingsRepository.deleteData = false
        userSettingsRepository.showTryPin = false

        userSettingsRepository.pinCount = 3
        userSettingsRepository.pinCode = ""

        // The session resets before the database wipe, so it stays reset even if a table clear
        // fails.
        mobileApiSessionRepository.clear()
        mobileApiSessionRepository.setCurrentUser(DEFAULT_VALUE)
        mobileApiSessionRepository.setCurrentChatId(DEFAULT_VALUE)

        viewModelScope.launch {
            // If one clear throws, the clears after it are skipped.
            runCatching {
                chatListDao.clearTable()
                messageDao.clearTable()
                newMessageCountDao.clearTable()
                sendFileDao.clearTable()
            }.onSuccess {
                // viewModelScope runs on the main dispatcher, so setting value directly is allowed
                // here.
                deleted.value = true
            }
        }

    }
}
