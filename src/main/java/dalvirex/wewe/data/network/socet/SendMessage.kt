/*
 * Pairs an event name string with a MessageEventSend payload for JSON serialization.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendMessage(val event: String, val data: MessageEventSend)
