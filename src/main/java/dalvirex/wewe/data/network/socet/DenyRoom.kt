/*
 * Pairs a room string with an integer friend id for Moshi JSON conversion.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DenyRoom(
    @Json(name = "room") val room: String,
    @Json(name = "friendId") val friendId: Int,
)
