/*
 * Pairs an event name with a forwarded-file payload for JSON serialisation.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForwardFileMessage(
    val event: String,
    val data: ForwardFileMessageEventSend
)
