/*
 * Wraps an ICE candidate payload together with an event string and an int status, under the keys
 * event, status and data.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseIceCandidateSocketResponseModel(
    @Json(name = "event")
    val event: String,
    @Json(name = "status")
    val status: Int,
    @Json(name = "data")
    val data: IceCandidateSocketResponse
)
