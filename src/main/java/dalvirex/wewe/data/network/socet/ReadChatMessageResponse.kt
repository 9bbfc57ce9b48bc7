/*
 * Pairs a socket event name and status with the ReadChatMessage receipt carried under the data
 * key.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReadChatMessageResponse(
    @Json(name = "event")
    val event: String,
    @Json(name = "status")
    val status: Int,
    @Json(name = "data")
    val `data`: ReadChatMessage
)
