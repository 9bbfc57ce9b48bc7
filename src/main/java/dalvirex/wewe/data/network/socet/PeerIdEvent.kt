/*
 * Models a JSON object pairing an event name with a nested PeerId object.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PeerIdEvent(
    @Json(name = "event") val event: String,
    @Json(name = "data") val data: PeerId
)
