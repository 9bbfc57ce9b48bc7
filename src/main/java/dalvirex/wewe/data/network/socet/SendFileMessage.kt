/*
 * Pairs an event name with a FileMessageEventSend payload, both required.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendFileMessage (
    val event: String,
    val data: FileMessageEventSend
)
