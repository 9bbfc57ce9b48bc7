/*
 * Builds the call history shown to the user by joining messages from the message use case with
 * chat rows from the DAO, and publishes the result through callList. getAllCall is the entry
 * point, and mapToAdapter turns its results into UI models. A socket observer deletes a message
 * locally, then reloads the list; callers attach and detach it with the add and remove methods.
 * deleteMessage only sends the request over the socket and never reloads the list itself.
 */
package dalvirex.wewe.ui.main.fragment.call.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import dalvirex.wewe.data.db.dao.ChatListDao
import dalvirex.wewe.data.db.entity.ChatListEntity
import dalvirex.wewe.data.db.entity.MessageItemEntity
import dalvirex.wewe.data.network.socet.NewMessage
import dalvirex.wewe.data.network.socet.WebSocketClient
import dalvirex.wewe.data.network.socet.WebSocketEventObserver
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.useCase.message.MessageUseCase
import dalvirex.wewe.ui.main.fragment.call.main.model.ContactCallsModel
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.MessageType

class ContactCallViewModel constructor(
    private val messageUseCase: MessageUseCase,
    private val sessionRepository: MobileApiSessionRepository,
    private val mobileApiSessionRepository: MobileApiSessionRepository,
    private val webSocketClient: WebSocketClient,
    private val webSocketListener: okhttp3.WebSocketListener,
    private val chatListDao: ChatListDao,
) : ViewModel() {

    val callList = MutableLiveData<List<ContactCallsModel>>()


    // Removes a deleted message locally and reloads the call list
    private val observeMessage: WebSocketEventObserver =
        object : WebSocketEventObserver.NewMessageAllWebSocketEventObserver() {
            override fun onEvent(data: Any?) {
                // Every other event is ignored, including other message types and payloads that
                // are not NewMessage.
                if (data is NewMessage && data.type == MessageType.DELETED.type) {
                    viewModelScope.launch {
                        // A failed local delete is swallowed, so the list is not reloaded in that
                        // case.
                        runCatching {
                            messageUseCase.deleteMessageById(
                                data.targetId,
                                chatListId = data.chatListId,
                                sessionRepository.getCurrentUser(),
                                sessionRepository.getServerCode(),
                            )
                        }.onSuccess {
                            getAllCall()
                        }
                    }
                }
            }
        }

    /**
     * Returns null when no server info is stored.
     */
    fun getServerName() = mobileApiSessionRepository.getServerInfo()?.name


    fun getAllCall() {
        viewModelScope.launch {

            // If either query throws, nothing is posted and callList keeps its previous value.
            runCatching { messageUseCase.getMessages() }.onSuccess { calls ->
                runCatching {
                    chatListDao.getAllChats(
                        mobileApiSessionRepository.getCurrentUser()
                    )
                }.onSuccess { chats ->
                    mapToAdapter(calls, chats)
                }
            }
        }

    }


    /**
     * Calls with no matching chat are dropped, and an empty list is posted when either input is
     * empty. For example, calls A(chat 1), B(chat 9), C(chat 1) with only chat 1 present give [C,
     * A].
     */
    private fun mapToAdapter(calls: List<MessageItemEntity>, chats: List<ChatListEntity>) {
        val resCalls = arrayListOf<ContactCallsModel>()

        if (calls.isNotEmpty() && chats.isNotEmpty()) {
            calls.forEach { call ->
                val findContactCall = chats.find {
                    it.id == call.chatListId
                }
                if (findContactCall != null) {
                    resCalls.add(
                        ContactCallsModel(
                            id = findContactCall.id ?: -1,
                            msgId = call.id,
                            nickName = findContactCall.title ?: "",
                            weweID = findContactCall.weweId ?: "",
                            date = call.createdAt,
                            callDuration = call.callTime ?: 0L,
                            callType = call.type,
                            chatKey = findContactCall.chatKey ?: "",
                            friendId = findContactCall.friendId,
                            avatar = findContactCall.avatar
                        )
                    )
                }
            }
        }
        // Reverses the order from getMessages. viewModelScope runs on the main dispatcher, which
        // permits setting value directly.
        callList.value = resCalls.reversed()
    }

    fun deleteMessage(currentChatId: Int, msgId: Int) {
        viewModelScope.launch {
            // Errors are discarded and nothing local is changed here.
            runCatching { webSocketClient.deleteMessage(currentChatId, msgId) }
        }
    }

    fun addMessageObserveWebSocketEventObserver() {
        // The smart cast is needed because addObserver exists only on the app's own listener
        // subclass. With any other listener, nothing is registered.
        if (webSocketListener is dalvirex.wewe.data.network.socet.WebSocketListener)
            webSocketListener.addObserver(observeMessage)
    }

    fun removeObserverMessageObserveWebSocketEventObserver() {
        if (webSocketListener is dalvirex.wewe.data.network.socet.WebSocketListener)
            // Removal passes the same observeMessage instance that was added, so this call only
            // detaches this view model's observer.
            webSocketListener.removeObserver(observeMessage)
    }

}
