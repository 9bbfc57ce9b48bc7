/*
 * Socket payload naming a chat list, a target and a local id for a file message; type defaults to
 * the FILE message type string, so callers may omit it.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.MessageType

@JsonClass(generateAdapter = true)
data class FileMessageEventSend(
    @Json(name = "chatListId") val chatListId: Int?,
    @Json(name = "targetId") val targetId: Int?,
    @Json(name = "localId") val localId: String?,
    @Json(name = "type") val type: String = MessageType.FILE.type
)
