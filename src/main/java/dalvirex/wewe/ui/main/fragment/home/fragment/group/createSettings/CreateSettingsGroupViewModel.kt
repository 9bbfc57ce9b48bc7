/*
 * Creates an end-to-end encrypted group chat and reports the new chat's id through LiveData. One
 * AES key is generated per call and encrypted separately with each invitee's RSA public key and
 * with the current user's key. The request is then sent through ChatsUseCase. Failures end the
 * coroutine quietly.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.group.createSettings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.crypto.SecretKey

import kotlinx.coroutines.launch

import dalvirex.wewe.data.crypto.rsa.EncryptionService
import dalvirex.wewe.data.crypto.rsa.KeyGeneratorService
import dalvirex.wewe.data.network.model.chats.CreateGroup
import dalvirex.wewe.data.network.model.chats.UserInvitesItem
import dalvirex.wewe.data.network.socet.SearchUserResponse
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.useCase.chats.ChatsUseCase
import dalvirex.wewe.data.useCase.user.UserUseCase
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatType

class CreateSettingsGroupViewModel(
    private val encryptionService: EncryptionService,
    private val keyGeneratorService: KeyGeneratorService,
    private val sessionRepository: MobileApiSessionRepository,
    private val userUseCase: UserUseCase,
    private val chatsUseCase: ChatsUseCase
): ViewModel() {

    /**
     * Holds the new group's id, or null when the response or its data has none. It is left
     * untouched when the user lookup or the request throws.
     */
    val created = MutableLiveData<Int?>()

    fun createGroup(
        text: String,
        addedUsers: List<SearchUserResponse>
    ){
        // Generated once per call and shared by every invite and by the creator's entry, so all
        // members receive the same chat key.
        val newChatsKey = keyGeneratorService.generateAESKey()
        viewModelScope.launch {
            val userInvite: MutableList<UserInvitesItem> = mutableListOf()
            // Each invitee gets the key encrypted with their own public key. An empty addedUsers
            // list sends an empty invite list, leaving only the creator.
            for (user in addedUsers){
                userInvite.add(
                    UserInvitesItem(
                        chatKey = encryptChatKey(user.publicKey, newChatsKey),
                        userId = user.id
                    )
                )
            }

            // A thrown error or a null user ends the coroutine without posting to created.
            val createGroup =
                try { userUseCase.getLocalUser(sessionRepository.getCurrentUser()) }
                catch (err: Throwable){ return@launch } ?: return@launch

            createGroup.run {
                // The creator's copy uses the local user's own publicKey and is sent as userKey.
                val publicKeyChat = encryptChatKey(publicKey, newChatsKey)
                val response =
                    try {
                        chatsUseCase.createGroup(
                            CreateGroup(
                                userInvites = userInvite,
                                avatar = "",
                                title = text,
                                type = ChatType.GROUP.type,
                                userKey = publicKeyChat
                            )
                        )
                    } catch (err: Throwable){ return@launch }

                // Setting value directly is valid because viewModelScope runs on the main
                // dispatcher.
                created.value = response?.data?.id
            }

        }
    }

    // Encrypts the chat's AES key with the given RSA public key
    private fun encryptChatKey(
        publicKey: String,
        newChatKey: SecretKey
    ): String{
        // The AES key is turned into a string and the public key is parsed from its string form
        // before the RSA encryption.
        val aes = keyGeneratorService.aesToString(newChatKey)
        val userPublicKey = keyGeneratorService.stringToPublicKey(publicKey)
        return encryptionService.encryptStringWithPublicKey(aes, userPublicKey)
    }
}
