/*
 * Keeps a dialed number of at most six characters in a private buffer, then looks up a stored chat
 * by that number and publishes either a call-ready private chat item or a not-found flag.
 * inputNumber and deleteDigital change the buffer and push each new value to callNumber. initCall
 * reads the buffer when it runs, so it dials whatever was typed by then. If the DAO call throws,
 * runCatching swallows the error and neither output changes.
 */
package dalvirex.wewe.ui.main.fragment.input

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import dalvirex.wewe.data.db.dao.ChatListDao
import dalvirex.wewe.data.network.model.chats.ChatsItem
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.CallType
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatType

class InputNumberCallViewModel(
    private val chatListDao: ChatListDao
) : ViewModel() {

    /**
     * Only inputNumber and deleteDigital change it, and each change is copied to callNumber.
     */
    private var number: String = ""

    /**
     * Only initCall sets it, to true, when no chat matches; nothing here resets it.
     */
    val userNotFound = MutableLiveData(false)
    val callNumber = MutableLiveData<String>("")
    val chatToCall = MutableLiveData<ChatsItem>()

    fun inputNumber(digital: String) {
        // The length is checked before appending, so a multi-character input can overshoot:
        // "12345" plus "78" gives "1234578".
        if (number.length < 6) {
            number += digital
            callNumber.value = number
        }
    }

    fun deleteDigital() {
        // On an empty buffer nothing changes and callNumber emits nothing.
        if (number.isNotEmpty()) {
            number = number.dropLast(1)
            callNumber.value = number
        }
    }

    /**
     * An empty buffer is still sent to the DAO as the lookup key.
     */
    fun initCall(callType: CallType) {
        viewModelScope.launch {
            runCatching {
                chatListDao.getChatByWeWeId(number)
            }.onSuccess { dbChat ->
                dbChat?.let {
                    // Builds a private-chat item from the stored chat so the call screen can use
                    // it; the chat's own id goes to id and the friend's id to friendId.
                    chatToCall.value = ChatsItem(
                        weweId = dbChat.weweId,
                        lastMessageDate = "",
                        chatKey = dbChat.chatKey,
                        isOnline = false,
                        countNewMessage = 0,
                        newMessages = listOf(),
                        id = dbChat.id,
                        friendId = dbChat.friendId,
                        avatar = dbChat.avatar,
                        title = dbChat.title,
                        type = ChatType.PRIVATE.type,
                        status = "",
                        isSelected = false,
                        callType = callType
                    )
                } ?: run {
                    // A null result means no stored chat has this number.
                    userNotFound.value = true
                }
            }
        }

    }
}
