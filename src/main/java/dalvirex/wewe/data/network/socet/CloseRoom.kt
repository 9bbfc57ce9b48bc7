/*
 * An immutable pair of room and type strings, which CloseRoomJsonAdapter converts to and from
 * JSON.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CloseRoom(
    @Json(name = "room") val room: String,
    @Json(name = "type") val type: String
)
