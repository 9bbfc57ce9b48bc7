/*
 * Pairs an event name with an edit payload for JSON transport.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditMessage(
    val event: String,
    val data: MessageEditEventSend,
)
