/*
 * Holds one socket message made of an event name, a numeric status and a nested peer id payload.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReConnectToCallEvent(
    @Json(name = "event")
    val event: String,
    @Json(name = "status")
    val status: Int,
    @Json(name = "data")
    val `data`: ReConnectToCallPeerId
)
