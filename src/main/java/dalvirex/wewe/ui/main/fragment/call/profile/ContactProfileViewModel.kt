/*
 * Loads one message by message id and chat id and publishes it through msgInfo for observers.
 */
package dalvirex.wewe.ui.main.fragment.call.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import dalvirex.wewe.data.db.entity.MessageItemEntity
import dalvirex.wewe.data.useCase.message.MessageUseCase

class ContactProfileViewModel(private val messageUseCase: MessageUseCase) : ViewModel() {
    val msgInfo = MutableLiveData<MessageItemEntity>()

    fun getMsg(msgId: Int, chatId: Int) {
        viewModelScope.launch {
            // A thrown exception or a null result leaves msgInfo at its previous value.
            runCatching {
                 messageUseCase.getMessageById(msgId, chatId)
            }.onSuccess {
                if (it != null) {
                    // Assigning value directly works here because viewModelScope runs on the main
                    // thread.
                    msgInfo.value = it
                }
            }
        }
    }
}
