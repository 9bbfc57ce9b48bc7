/*
 * Payload of a close message: a room and a type, both required strings.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Close(
    @Json(name = "room")
    val room: String,
    @Json(name = "type")
    val type: String,
)
