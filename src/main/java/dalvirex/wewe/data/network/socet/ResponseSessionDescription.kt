/*
 * Holds a room name, a peerId typed Any that accepts whatever JSON value arrives, and a nested
 * session description.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseSessionDescription(
    @Json(name = "room")
    val room: String,
    @Json(name = "peerId")
    val peerId: Any,
    @Json(name ="sessionDescription")
    val sessionDescription: SessionDescriptionModel
)
