/*
 * A Moshi JSON envelope that pairs an event name and an integer status with a required
 * NewChatResponse under data.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewChatEventSend(
    @Json(name = "event")     val event: String,
    @Json(name = "status")    val status: Int,
    @Json(name = "data")      val data: NewChatResponse,
)
