/*
 * Declares two suspend calls for generating and activating codes; activateCode returns an untyped
 * Any? and is marked as able to throw IOException.
 */
package dalvirex.wewe.data.useCase.code

import java.io.IOException
import dalvirex.wewe.data.network.model.code.PromoCode
import dalvirex.wewe.data.network.model.code.QuantityDay
import dalvirex.wewe.data.network.model.code.QuantityResponse

interface CodeUseCase {
    suspend fun generationCode(quantityDay: QuantityDay): QuantityResponse?
    @Throws(IOException::class)
    suspend fun activateCode(promoCode: PromoCode): Any?
}
