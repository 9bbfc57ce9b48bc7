/*
 * Wraps a forwarded-text payload under an event name; both must be non-null.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForwardTextMessage(
    val event: String,
    val data: ForwardTextMessageEventSend
)
