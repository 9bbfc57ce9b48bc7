/*
 * Wraps a single peerId string under the JSON key peerId.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PeerId(
    @Json(name = "peerId") val peerId: String
)
