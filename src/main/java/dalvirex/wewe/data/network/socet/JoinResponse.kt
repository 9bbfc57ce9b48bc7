/*
 * Holds a String event, an Int status and a String data, each bound to the JSON key of the same
 * name.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JoinResponse(
    @Json(name = "event")
    val event: String,
    @Json(name = "status")
    val status: Int,
    @Json(name = "data")
    val data: String
)
