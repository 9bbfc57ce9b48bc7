/*
 * Pairs an event name string with its required Close payload.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CloseEvent(
    @Json(name = "event")
    val event: String,
    @Json(name = "data")
    val `data`: Close,
)
