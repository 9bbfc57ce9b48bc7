/*
 * Envelope for each incoming frame: a required event name and untyped data.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebSocketRequest(
    val event: String,
    val data: Any?
)
