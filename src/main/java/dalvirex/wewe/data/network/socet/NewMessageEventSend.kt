/*
 * Holds one outgoing socket event: an optional event name plus its required NewMessage payload.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewMessageEventSend(
    @Json(name = "event") val event: String?,
    @Json(name = "data") val data: NewMessage
)
