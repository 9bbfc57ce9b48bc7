/*
 * Encrypts the stored private key with a password-derived key and uploads it. sendPrivateKey
 * derives a key with pbkdf2, turns the repository's private key into PEM, encrypts it with AES,
 * and then launches the upload in viewModelScope. The key work runs synchronously on the caller's
 * thread; only the upload runs in a coroutine.
 */
package dalvirex.wewe.ui.main.fragment.settings.device

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import dalvirex.wewe.data.crypto.rsa.EncryptionService
import dalvirex.wewe.data.crypto.rsa.KeyGeneratorService
import dalvirex.wewe.data.network.model.key.SendPrivateKey
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.useCase.sendPrivateKey.SendPrivateKeyUseCase

class SendPrivateKeyViewModel(
    private val encryptionService: EncryptionService,
    private val keyGeneratorService: KeyGeneratorService,
    private val sessionRepository: MobileApiSessionRepository,
    private val sendPrivateKeyUseCase: SendPrivateKeyUseCase,
) : ViewModel() {
    fun sendPrivateKey(password: String) {
        val key = keyGeneratorService.pbkdf2(password)
        val prKey =
            encryptionService.privateKeyToPEM(
                keyGeneratorService.stringToPrivateKey(sessionRepository.loadKey().private_()),
            )
        // If pbkdf2 returns null, s is null and nothing is sent.
        val s =
            key?.let {
                encryptionService.encryptAES(
                    prKey,
                    it,
                )
            }
        viewModelScope.launch {
            // runCatching catches any upload failure and its result is discarded, so the caller
            // gets no success or error signal.
            kotlin
                .runCatching {
                    s?.let {
                        sendPrivateKeyUseCase.sendPrivateKey(
                            SendPrivateKey(it),
                        )
                    }
                }
        }
    }
}
