/*
 * Models a JSON object with keys event, status and data, the last holding an IsOnline value.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnlineUpdateEventSend(
    @Json(name = "event") val event: String,
    @Json(name = "status") val status: Int,
    @Json(name = "data") val data: IsOnline
)
