/*
 * Wraps an optional QuantityData with a status string, and both may be null.
 */
package dalvirex.wewe.data.network.model.code

data class QuantityResponse(
    val data: QuantityData? = null,
    val status: String? = null
)
