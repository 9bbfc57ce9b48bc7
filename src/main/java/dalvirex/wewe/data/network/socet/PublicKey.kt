/*
 * Holds a single publicKey string, which is also its only JSON key.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublicKey(
    val publicKey: String
)
