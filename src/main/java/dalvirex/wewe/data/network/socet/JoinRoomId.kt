/*
 * Carries one required room string, read and written under the JSON key "room".
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JoinRoomId(
    @Json(name = "room")
    val room: String
)
