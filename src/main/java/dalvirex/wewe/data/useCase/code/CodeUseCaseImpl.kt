/*
 * Sends both code operations straight to NetworkManager rather than to a repository, so results
 * and any IOException come directly from the network layer.
 */
package dalvirex.wewe.data.useCase.code

import java.io.IOException
import dalvirex.wewe.data.network.manager.NetworkManager
import dalvirex.wewe.data.network.model.code.PromoCode
import dalvirex.wewe.data.network.model.code.QuantityDay
import dalvirex.wewe.data.network.model.code.QuantityResponse

class CodeUseCaseImpl(
    private val networkManager: NetworkManager
    ) : CodeUseCase {

    override suspend fun generationCode(quantityDay: QuantityDay): QuantityResponse? =
        networkManager.generationCode(quantityDay)

    /**
     * Repeats the annotation so Java callers of the implementation class also see IOException as a
     * checked exception.
     */
    @Throws(IOException::class)
    override suspend fun activateCode(promoCode: PromoCode): Any? =
        networkManager.activateCode(promoCode)
}
