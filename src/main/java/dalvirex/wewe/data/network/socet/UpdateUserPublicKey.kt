/*
 * Message pairing an event string with its PublicKey payload as data.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserPublicKey(
    val event: String,
    val data: PublicKey
)
