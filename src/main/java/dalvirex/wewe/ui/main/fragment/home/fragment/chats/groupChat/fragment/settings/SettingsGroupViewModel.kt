/*
 * Backs a group chat settings screen. Each action launches a coroutine in viewModelScope, wraps
 * its network or use-case call in runCatching and, on success only, posts a value to a LiveData
 * the screen observes; a failure leaves every LiveData untouched. chatListId is shared state that
 * every call except getSpecificChat sends, so it must be set first. newRole must likewise be set
 * before changeRole. Leaving a chat also clears its locally stored messages.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat.fragment.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import dalvirex.wewe.data.db.dao.MessageDao
import dalvirex.wewe.data.network.manager.NetworkManager
import dalvirex.wewe.data.network.model.chats.ChangeUserRole
import dalvirex.wewe.data.network.model.chats.ChatsItem
import dalvirex.wewe.data.network.model.chats.ChatsUsers
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.useCase.chats.ChatsUseCase

class SettingsGroupViewModel(
    private val networkManager: NetworkManager,
    private val chatsUseCase: ChatsUseCase,
    private val messageDao: MessageDao,
    private val sessionRepository: MobileApiSessionRepository
) : ViewModel() {
    val chatsUser = MutableLiveData<ChatsUsers>()
    val update = MutableLiveData<Boolean>()
    val updateTitle = MutableLiveData<Boolean>()
    val leaveChat = MutableLiveData<Boolean>()
    val chatInfo = MutableLiveData<ChatsItem>()

    var newRole = ""
    var oldRole = ""

    /**
     * Stays -1 until the caller assigns it, and calls made before that send -1 as the chat id.
     */
    var chatListId = -1

    fun getSpecificChat(idChatFromPush: Int) {
        viewModelScope.launch {
            val chatsResult = runCatching {
                chatsUseCase.getSpecificChat(idChatFromPush)
            }
            if (chatsResult.isSuccess) {
                // A success can still carry null data, and that null is posted to observers as is.
                chatInfo.value = chatsResult.getOrNull()?.data
            }
        }
    }

    fun getChatsUsers() {
        viewModelScope.launch {
            val chatsUsersResult = runCatching {
                networkManager.getChatsUsers(chatListId)
            }
            if (chatsUsersResult.isSuccess) {
                chatsUser.value = chatsUsersResult.getOrNull()
            }
        }
    }

    fun deleteUsersFromChat(userId: Int) {
        viewModelScope.launch {
            val deleteUserResult = runCatching {
                networkManager.deleteChatsUsers(userId, chatListId)
            }
            if (deleteUserResult.isSuccess) {
                // Both member removal and changeRole post true here, so an observer cannot tell
                // which of them finished.
                update.value = true
            }
        }
    }

    fun leaveFromChat() {
        viewModelScope.launch {
            val leaveChatResult = runCatching {
                networkManager.leaveChat(chatListId)
            }
            // An error reply gives no body (null), so it counts as failed too.
            if (leaveChatResult.getOrNull() != null) {
                // The local delete has its own runCatching, so if it throws, leaveChat is never
                // set even though the server leave already succeeded.
                runCatching {
                    messageDao.deleteMessageByChatId(
                        chatListId,
                        sessionRepository.getCurrentUser(),
                        sessionRepository.getServerCode()
                    )
                    // Set only after the delete returns, so observers are notified once the chat's
                    // local messages are gone.
                    leaveChat.value = true
                }
            }
        }

    }

    fun changeTitleChat(title: String?) {
        // A null title sends no request at all, and updateTitle keeps its previous value.
        title?.let {
            viewModelScope.launch {
                val changeTitleResult =
                    runCatching {
                        networkManager.changeTitleChat(it, chatListId)
                    }
                if (changeTitleResult.isSuccess) {
                    updateTitle.value = true
                }
            }
        }
    }

    fun changeRole(userId: Int) {
        viewModelScope.launch {
            val changeRoleResult =
                runCatching {
                    // Reads newRole when the coroutine runs, not when changeRole is called;
                    // oldRole is not used here.
                    val changeRole = ChangeUserRole(userId, newRole)
                    chatsUseCase.changeUserRole(changeRole, chatListId)
                }
            if (changeRoleResult.isSuccess) {
                update.value = true
            }
        }
    }

    fun getCurrentUserId(): Int {
        return sessionRepository.getCurrentUser()
    }
}
