/*
 * Pairs an event name with a PrintRequest payload, read and written under the JSON keys "event"
 * and "data".
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrintRequestEvent(
    @Json(name="event") val event: String,
    @Json(name="data") val data: PrintRequest
)
