/*
 * A Moshi JSON message payload where chat list id, text and local id may be null, and type
 * defaults to MessageType.ORDINARY's type when left out.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.MessageType

@JsonClass(generateAdapter = true)
data class MessageEventSend(
    @Json(name = "chatListId")    val chatListId: Int?,
    @Json(name = "msg")     val msg: String?,
    @Json(name = "localId")     val localId: String?,
    @Json(name = "type")     val type: String = MessageType.ORDINARY.type,
)
