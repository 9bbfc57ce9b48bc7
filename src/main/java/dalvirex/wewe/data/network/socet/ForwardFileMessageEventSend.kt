/*
 * Payload for forwarding a file, adding forwardSenderId to the chat, target and local ids; type
 * has no default here, so it must be given.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForwardFileMessageEventSend(
    @Json(name = "chatListId") val chatListId: Int?,
    @Json(name = "targetId") val targetId: Int?,
    @Json(name = "localId") val localId: String?,
    @Json(name = "forwardSenderId") val forwardSenderId: Int?,
    @Json(name = "type") val type: String
)
