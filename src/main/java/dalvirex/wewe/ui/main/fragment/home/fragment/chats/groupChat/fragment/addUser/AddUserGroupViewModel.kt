/*
 * Adds the chosen users to a group chat by giving each one the chat's secret key, encrypted with
 * that user's public key. addUserToGroup loads the local chat and recovers its key from chatKey
 * using the current user's private key. It then builds one invite per user and sends them all in a
 * single request. added becomes true only when that request succeeds; any earlier failure ends
 * silently and leaves added unchanged.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat.fragment.addUser

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.security.PublicKey
import javax.crypto.SecretKey

import kotlinx.coroutines.launch

import dalvirex.wewe.data.crypto.rsa.EncryptionService
import dalvirex.wewe.data.crypto.rsa.KeyGeneratorService
import dalvirex.wewe.data.network.model.chats.AddUserToGroup
import dalvirex.wewe.data.network.model.chats.UserInvitesItem
import dalvirex.wewe.data.network.socet.SearchUserResponse
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.useCase.chats.ChatsUseCase

class AddUserGroupViewModel(
    private val encryptionService: EncryptionService,
    private val keyGeneratorService: KeyGeneratorService,
    private val sessionRepository: MobileApiSessionRepository,
    private val chatsUseCase: ChatsUseCase
) : ViewModel() {

    val added: MutableLiveData<Boolean> = MutableLiveData()

     fun addUserToGroup(addedUsers : List<SearchUserResponse> , chatListId : Int){
        viewModelScope.launch {
            // A failed lookup, a missing chat or a chat without a key ends the coroutine before
            // any request is made.
            val localChat = runCatching {
                chatsUseCase.getChatById(chatListId)
            }.getOrNull() ?: return@launch

            val chatKey = localChat.chatKey ?: return@launch
            // setChatKey runs once per user, so the stored key is decrypted again for each invite.
            // An empty addedUsers sends an empty invite list.
            val userInvites = addedUsers.map {
                UserInvitesItem(
                    encryptChatKey(it.publicKey , setChatKey(chatKey)),
                    it.id
                )
            }

            runCatching {
                chatsUseCase.addUserToGroup(AddUserToGroup(userInvites), chatListId)
            }.onSuccess {
                // viewModelScope runs on the main dispatcher, so setting value directly is allowed
                // here.
                added.value = true
            }
        }
    }


    /**
     * The key is turned into a string, the recipient's public key is parsed, and the string is
     * encrypted with that key, so only the matching private key can read it.
     */
    private fun encryptChatKey(publicKey: String, aes: SecretKey) : String {
        val aesS = keyGeneratorService.aesToString(aes)
        val userPublicKey = keyGeneratorService.stringToPublicKey(publicKey)
        return encryptionService.encryptStringWithPublicKey(
            aesS, userPublicKey
        )
    }

    // The stored chat key is encrypted with the current user's private key
    private fun setChatKey(key : String) : SecretKey{
        // The private key is loaded from the session repository and parsed again on each call.
        val privateKey = keyGeneratorService.stringToPrivateKey(sessionRepository.loadKey().private_())
        val aesString = encryptionService.decryptStringWithPrivateKey(
            key,
            privateKey
        )
        return keyGeneratorService.stringToAes(aesString)
    }
}
