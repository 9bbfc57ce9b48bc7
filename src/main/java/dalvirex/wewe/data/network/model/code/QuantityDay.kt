/*
 * Carries a single required day count, quantityDay, which cannot be null.
 */
package dalvirex.wewe.data.network.model.code

data class QuantityDay(
    val quantityDay: Int
)
