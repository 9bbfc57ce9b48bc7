/*
 * Holds a response envelope: an event name, an integer status and a ResponseSessionDescription
 * under the JSON key data.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseSessionDescriptionModel(
    @Json(name = "event") val event: String,
    @Json(name = "status") val status: Int,
    @Json(name = "data") val data: ResponseSessionDescription

)
