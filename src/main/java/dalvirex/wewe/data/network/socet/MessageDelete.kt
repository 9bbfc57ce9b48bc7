/*
 * Describes a message deletion by chat list, target and local id, all nullable. type takes the
 * deleted message type when it is not given.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.MessageType

@JsonClass(generateAdapter = true)
data class MessageDelete(
    @Json(name="chatListId")
    val chatListId:Int?,
    @Json(name="targetId")
    val targetId:Int?,
    @Json(name="localId")
    val localId:String?,
    @Json(name="type")
    val type:String= MessageType.DELETED.type
)
