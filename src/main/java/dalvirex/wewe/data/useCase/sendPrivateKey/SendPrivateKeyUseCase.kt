/*
 * Contract for two suspend calls that send and receive private key models; sending may yield null
 * and receiving returns an untyped nullable result.
 */
package dalvirex.wewe.data.useCase.sendPrivateKey

import java.io.IOException
import dalvirex.wewe.data.network.model.RequestSuccess
import dalvirex.wewe.data.network.model.key.SendPrivateKey
import dalvirex.wewe.data.network.model.login.ReceivePrivateKey

interface SendPrivateKeyUseCase {
    suspend fun sendPrivateKey(privateKey: SendPrivateKey): RequestSuccess?
    @Throws(IOException::class)
    suspend fun receivePrivateKey(receivePrivateKey: ReceivePrivateKey): Any?
}
