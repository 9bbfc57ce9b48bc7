/*
 * Backs a user profile screen: it looks up an existing chat with a user by WeWe id, or creates one
 * over the web socket. Creating a chat makes one AES key, encrypts it once with the friend's
 * public key and once with the current user's, and sends both to the socket client. If the current
 * user has no local copy, it is fetched, stored, and createChat runs again. An observer registered
 * at construction turns the server's new-chat event into chatCreated, using the stored userKey,
 * and is removed in onCleared.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.userProfile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.crypto.SecretKey

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import dalvirex.wewe.data.crypto.rsa.EncryptionService
import dalvirex.wewe.data.crypto.rsa.KeyGeneratorService
import dalvirex.wewe.data.db.entity.toChatsItem
import dalvirex.wewe.data.network.model.chats.ChatsItem
import dalvirex.wewe.data.network.model.user.toUserEntity
import dalvirex.wewe.data.network.socet.NewChatResponse
import dalvirex.wewe.data.network.socet.WebSocketClient
import dalvirex.wewe.data.network.socet.WebSocketEventObserver
import dalvirex.wewe.data.network.socet.WebSocketListener
import dalvirex.wewe.data.network.socet.toChatItem
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.useCase.chats.ChatsUseCase
import dalvirex.wewe.data.useCase.user.UserUseCase

class UsersProfileViewModel(
    private val chatsUseCase: ChatsUseCase,
    private val encryptionService: EncryptionService,
    private val keyGeneratorService: KeyGeneratorService,
    private val webSocketClient: WebSocketClient,
    private val sessionRepository: MobileApiSessionRepository,
    private val webSocketListener: okhttp3.WebSocketListener,
    private val userUseCase: UserUseCase
) : ViewModel() {

    /**
     * Set to null when the lookup throws or finds nothing.
     */
    val chatItem = MutableLiveData<ChatsItem>()
    val chatCreated = MutableLiveData<ChatsItem>()

    /**
     * Written in createChat and read, then reset to empty, by the observer when the creator's
     * new-chat event arrives.
     */
    private var userKey = ""
    private var createChatObserver: WebSocketEventObserver? = null

    init {
        addCreateChatObserver()
    }

    fun getChatByWeweId(weweId: String) {
        viewModelScope.launch {
            chatItem.value = kotlin.runCatching {
                chatsUseCase.getChatByWeWeId(weweId)
            }.getOrNull()?.toChatsItem()
        }
    }

    fun createChat(id: Int, publicKey: String) {
        // Each call makes a new key, so the retry below encrypts a fresh key rather than reusing
        // this one.
        val aes = keyGeneratorService.generateAESKey()
        viewModelScope.launch {
            kotlin.runCatching {
                try {
                    val friendKey = encryptChatKey(publicKey = publicKey, aes = aes)
                    kotlin.runCatching {
                        userUseCase.getLocalUser(sessionRepository.getCurrentUser())
                    }.onSuccess { localUser ->
                        if (localUser != null) {
                            // Kept in the field so the observer can pass it to toChatItem once the
                            // server confirms the chat.
                            userKey = encryptChatKey(publicKey = localUser.publicKey, aes = aes)
                            webSocketClient.createChat(
                                userId = id,
                                userKey = userKey,
                                friendKey = friendKey
                            )
                        } else {
                            // No local copy of the current user: fetch and store it, then retry
                            kotlin.runCatching { userUseCase.getUser(sessionRepository.getCurrentUser()) }.onSuccess { responseUser ->
                                kotlin.runCatching {
                                    // A null user leaves the result null, so inserted is not true
                                    // and no retry happens.
                                    responseUser?.toUserEntity(sessionRepository.loadKey().private_())?.let {
                                        userUseCase.insertUser(it)
                                        true
                                    }
                                }.onSuccess { inserted ->
                                    if (inserted == true) {
                                        // Runs only after a successful insert; the repeated call
                                        // again reads the local user and encrypts both keys.
                                        createChat(
                                            id = id,
                                            publicKey = publicKey,
                                        )
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Failures while preparing the chat are ignored
                }
            }
        }
    }

    private fun addCreateChatObserver() {
        // Only the app's own listener type accepts observers; with any other listener, chatCreated
        // is never set.
        if (webSocketListener is WebSocketListener) {
            webSocketListener.addObserver(object :
                WebSocketEventObserver.CreateChatWebSocketEventObserver() {
                override fun onEvent(data: Any?) {
                    // Events for chats that another user created are ignored.
                    if (data is NewChatResponse && data.creatorId == sessionRepository.getCurrentUser()) {
                        // LiveData.value must be set on the main thread.
                        viewModelScope.launch(Dispatchers.Main) {
                            chatCreated.value = data.toChatItem(userKey)
                            userKey = ""
                        }
                    }
                }
            }.also { createChatObserver = it })
        }
    }

    override fun onCleared() {
        // Detaching the observer stops the listener from holding a reference to this cleared view
        // model.
        createChatObserver?.let { (webSocketListener as? WebSocketListener)?.removeObserver(it) }
        super.onCleared()
    }

    /**
     * The AES key is turned into a string, then encrypted with the recipient key parsed from the
     * given public key string.
     */
    private fun encryptChatKey(publicKey: String, aes: SecretKey): String {
        val aesKeyString = keyGeneratorService.aesToString(aes)
        val recipientKey = keyGeneratorService.stringToPublicKey(publicKey)
        return encryptionService.encryptStringWithPublicKey(aesKeyString, recipientKey)
    }
}
