/*
 * Backs group creation: searchUser sends a login query through the socket client, and replies
 * reach an observer on the socket listener that publishes them in searchUserList. The observer is
 * attached at construction and detached in onCleared; clickNext replaces addedUsers.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.group

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.WebSocketListener

import dalvirex.wewe.data.network.socet.SearchUserResponse
import dalvirex.wewe.data.network.socet.WebSocketClient
import dalvirex.wewe.data.network.socet.WebSocketEventObserver

class CreateGroupViewModel(
    private val webSocketListener: WebSocketListener,
    private val webSocketClient: WebSocketClient
) : ViewModel() {

    val searchUserList = MutableLiveData<List<SearchUserResponse>>()
    val addedUsers = mutableListOf<SearchUserResponse>()
    /**
     * Kept so onCleared removes this same instance; it stays null when the listener is not the
     * app's WebSocketListener subclass, and then no search results ever arrive.
     */
    private var searchObserver: WebSocketEventObserver? = null

    init {
        addSearchObserver()
    }

    // Добавление списка пользователей для группы
    fun clickNext(users: List<SearchUserResponse>) {
        // Clearing first means repeated calls replace the selection rather than accumulate it.
        addedUsers.clear()
        addedUsers.addAll(users)
    }

    // Добавление списка пользователей после поиска
    private fun addSearchObserver() {
        (webSocketListener as? dalvirex.wewe.data.network.socet.WebSocketListener)
            ?.addObserver(object : WebSocketEventObserver.SearchUserWebSocketEventObserver() {
                override fun onEvent(data: Any?) {
                    (data as? List<*>)?.let { list ->
                        val users = list.mapNotNull { it as? SearchUserResponse }
                        viewModelScope.launch(Dispatchers.Main) {
                            // Setting value needs the main thread, hence Dispatchers.Main.
                            searchUserList.value = users
                        }
                    }
                }
            }.also { searchObserver = it })
    }

    override fun onCleared() {
        searchObserver?.let { (webSocketListener as? dalvirex.wewe.data.network.socet.WebSocketListener)?.removeObserver(it) }
        super.onCleared()
    }

    // Запрос на поиск пользователей
    fun searchUser(login: String) {
        webSocketClient.searchUser(login)
    }

}
