/*
 * Keeps the state of an open group chat screen and reacts to two kinds of socket events: new chat
 * messages and public chat creation. Each new message first moves lastMessageIdUpdate and may
 * raise a LiveData flag if it concerns the open chat. Messages of the three system types are then
 * turned into local MessageItemEntity rows and stored through messageUseCase, which sets update.
 * The screen must set currentChatId, fill chatsUsers and call the two add methods before events
 * matter. onCleared unregisters both observers.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import okhttp3.WebSocketListener

import dalvirex.wewe.data.db.entity.MessageItemEntity
import dalvirex.wewe.data.network.model.chats.ChatsUsers
import dalvirex.wewe.data.network.socet.CreatePublicChat
import dalvirex.wewe.data.network.socet.NewMessage
import dalvirex.wewe.data.network.socet.WebSocketEventObserver
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.useCase.message.MessageUseCase
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.MessageType
import dalvirex.wewe.utils.extension.onMain

/**
 * The socket listener is taken as the OkHttp base type; observers are only attached when it is the
 * app's own dalvirex.wewe.data.network.socet.WebSocketListener subclass.
 */
class GroupMessageViewModel(
    private val messageUseCase: MessageUseCase,
    private val webSocketListener: WebSocketListener,
    private val sessionRepository: MobileApiSessionRepository
) : ViewModel() {

    /**
     * Member list used to look up the target user's nickname for DELETE_USER and CHANGE_ACCESS
     * rows; while null, msgReplay is stored as an empty string.
     */
    var chatsUsers: ChatsUsers? = null
    var isExcluded: Boolean? = null
    /**
     * Only ever set to true in this class, after each successful insert, and never reset here.
     */
    val update = MutableLiveData(false)
    /**
     * Like wasInvite and wasUpdate, only set to true, always through onMain because socket
     * callbacks are not assumed to run on the main thread.
     */
    val wasDelete = MutableLiveData(false)
    val wasInvite = MutableLiveData(false)
    val wasUpdate = MutableLiveData(false)

    /**
     * With the default -1, no event matches the open chat unless it carries -1 itself.
     */
    var currentChatId = -1

    /**
     * Chat ids taken from the last removal of this user and the last invite, read by the screen to
     * tell whether the event is for the chat it shows.
     */
    var deletedId = -1
    var inviteId = -1

    /**
     * Id of the newest message the server announced for the open chat.
     */
    var lastMessageIdUpdate = -1

    /**
     * Builds a local MessageItemEntity for the system message types and files it under the
     * message's own chat.
     */
    private fun setNewMessage(data: NewMessage) {
        // Types other than INVITE_USERS, DELETE_USER and CHANGE_ACCESS store nothing, so ordinary
        // text messages are dropped here.
        viewModelScope.launch {
            if (data.type == MessageType.INVITE_USERS.type) {
                insertLastMessage(
                    MessageItemEntity(
                        id = data.id,
                        msg = data.text ?: "",
                        msgReplay = "",
                        createdAt = data.createdAt,
                        deletedFromServer = 0,
                        chatListId = data.chatListId,
                        nickname = data.nickname,
                        "",
                        forwardSenderId = -1,
                        null,
                        "",
                        0,
                        avatar = data.avatar,
                        "",
                        0L,
                        type = data.type,
                        userId = data.userId,
                        ownerUserId = sessionRepository.getCurrentUser(),
                        serverCode = sessionRepository.getServerCode()
                    )
                )
            } else if (data.type == MessageType.DELETE_USER.type) {
                // firstOrNull below takes the first member whose id equals targetId; with no match
                // the nickname falls back to an empty string.
                val nick = chatsUsers?.data?.filter { it.user.id == data.targetId }

                // The server text is not kept for removals; msg is the literal EMPTY_TEXT and the
                // removed user's nickname goes into msgReplay.
                insertLastMessage(
                    MessageItemEntity(
                        id = data.id,
                        msg = "EMPTY_TEXT",
                        msgReplay = nick?.firstOrNull()?.user?.nickname ?: "",
                        createdAt = data.createdAt,
                        deletedFromServer = 0,
                        chatListId = data.chatListId,
                        nickname = data.nickname,
                        "",
                        forwardSenderId = -1,
                        null,
                        "",
                        0,
                        avatar = data.avatar,
                        "",
                        0L,
                        type = data.type,
                        userId = data.userId,
                        targetId = data.targetId,
                        ownerUserId = sessionRepository.getCurrentUser(),
                        serverCode = sessionRepository.getServerCode()
                    )
                )
            } else if (data.type == MessageType.CHANGE_ACCESS.type) {
                // Unlike removals, access changes keep the server text alongside the target's
                // nickname.
                val nick = chatsUsers?.data?.filter { it.user.id == data.targetId }

                insertLastMessage(
                    MessageItemEntity(
                        id = data.id,
                        msg = data.text ?: "",
                        msgReplay = nick?.firstOrNull()?.user?.nickname ?: "",
                        createdAt = data.createdAt,
                        deletedFromServer = 0,
                        chatListId = data.chatListId,
                        nickname = data.nickname,
                        "",
                        forwardSenderId = -1,
                        null,
                        "",
                        0,
                        avatar = data.avatar,
                        "",
                        0L,
                        type = data.type,
                        userId = data.userId,
                        targetId = data.targetId,
                        ownerUserId = sessionRepository.getCurrentUser(),
                        serverCode = sessionRepository.getServerCode()
                    )
                )
            }
        }
    }

    /**
     * runCatching swallows any failure from insertMessage, so a failed insert leaves update
     * untouched and reports nothing.
     */
    internal fun insertLastMessage(message: MessageItemEntity) {
        viewModelScope.launch {
            runCatching {
                messageUseCase.insertMessage(message)
            }.onSuccess {
                update.value = true
            }
        }
    }

    private val observeMessage: WebSocketEventObserver =
        object : WebSocketEventObserver.NewMessageAllWebSocketEventObserver() {
            // For an event in the open chat the branches below are exclusive, and only the first
            // one skips storing a row.
            override fun onEvent(data: Any?) {
                if (data is NewMessage) {
                    if (data.chatListId == currentChatId) {
                        // Updated for every message type in the open chat, not only system
                        // messages.
                        lastMessageIdUpdate = data.id
                    }
                    // The current user was removed from the open chat: for example with
                    // currentChatId 7 and an event of chatListId 7 whose targetId is this user,
                    // deletedId becomes 7, wasDelete turns true and no local row is written.
                    if (data.type == MessageType.DELETE_USER.type
                        && data.chatListId == currentChatId
                        && data.targetId == sessionRepository.getCurrentUser()
                    ) {
                        deletedId = data.chatListId
                        onMain {
                            wasDelete.value = true
                        }
                    } else if ((data.type == MessageType.INVITE_USERS.type
                                || data.type == MessageType.DELETE_USER.type)
                        && data.chatListId == currentChatId
                    ) {
                        onMain {
                            wasUpdate.value = true
                        }
                        setNewMessage(data)
                    } else {
                        // Events for other chats land here too, including a removal of this user
                        // from another chat, and are stored if their type is one of the three
                        // system types.
                        setNewMessage(data)
                    }
                }
            }
        }

    private val observeInvite: WebSocketEventObserver =
        object : WebSocketEventObserver.CreatePublicChatWebSocketEventObserver() {
            override fun onEvent(data: Any?) {
                // Invites into other chats are ignored; only a created chat whose id equals the
                // open chat sets inviteId and wasInvite.
                if (data is CreatePublicChat && data.id == currentChatId) {
                    inviteId = data.id
                    onMain {
                        wasInvite.value = true
                    }
                }
            }
        }

    /**
     * Without this call no new message callbacks arrive; nothing is registered if the listener is
     * not the app subclass.
     */
    fun addMessageObserveWebSocketEventObserver() {
        if (webSocketListener is dalvirex.wewe.data.network.socet.WebSocketListener) {
            webSocketListener.addObserver(observeMessage)
        }
    }

    fun addCreatePublicChatObserveWebSocketEventObserver() {
        if (webSocketListener is dalvirex.wewe.data.network.socet.WebSocketListener) {
            webSocketListener.addObserver(observeInvite)
        }
    }

    /**
     * Removes both observers with the same cast used when adding them, so the listener stops
     * delivering events to a cleared ViewModel.
     */
    override fun onCleared() {
        (webSocketListener as? dalvirex.wewe.data.network.socet.WebSocketListener)?.removeObserver(observeMessage)
        (webSocketListener as? dalvirex.wewe.data.network.socet.WebSocketListener)?.removeObserver(observeInvite)
        super.onCleared()
    }

}
