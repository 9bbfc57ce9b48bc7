/*
 * Implements the private key contract by forwarding each call unchanged to the injected
 * NetworkManager, so results, nulls and any IOException come straight from that manager.
 */
package dalvirex.wewe.data.useCase.sendPrivateKey

import java.io.IOException
import dalvirex.wewe.data.network.manager.NetworkManager
import dalvirex.wewe.data.network.model.key.SendPrivateKey
import dalvirex.wewe.data.network.model.login.ReceivePrivateKey

class SendPrivateKeyUseCaseImpl(private val networkManager: NetworkManager): SendPrivateKeyUseCase {
    /**
     * The return type is inferred from the manager call.
     */
    override suspend fun sendPrivateKey(privateKey: SendPrivateKey) = networkManager.sendPrivateKey(privateKey)
    @Throws(IOException::class)
    override suspend fun receivePrivateKey(receivePrivateKey: ReceivePrivateKey) = networkManager.receivePrivateKey(receivePrivateKey)
}
