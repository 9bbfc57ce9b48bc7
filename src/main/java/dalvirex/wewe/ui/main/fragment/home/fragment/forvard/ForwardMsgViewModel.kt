/*
 * Loads the user's chats so a forward target can be picked, and publishes them through chatsList.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.forvard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import dalvirex.wewe.data.network.model.chats.ChatsItem
import dalvirex.wewe.data.useCase.chats.ChatsUseCase

class ForwardMsgViewModel(
    private val chatsUseCase: ChatsUseCase
):ViewModel() {

    val chatsList = MutableLiveData<List<ChatsItem>>()
    fun getAllChats() {
        viewModelScope.launch {
            // Any failure from getChats is swallowed, so chatsList keeps its previous value, while
            // a null response or null data sets it to null.
            kotlin.runCatching {
                chatsUseCase.getChats()
            }.onSuccess {
                chatsList.value = it?.data
            }
        }

    }

}
