/*
 * Holds one code record. Every field is nullable and defaults to null, and money and userId are
 * typed Any.
 */
package dalvirex.wewe.data.network.model.code

data class QuantityData(
    val createdAt: String? = null,
    val code: String? = null,
    val money: Any? = null,
    val updateAt: String? = null,
    val id: Int? = null,
    val type: String? = null,
    val quantityDay: Int? = null,
    val isActive: Boolean? = null,
    val userId: Any? = null
)
