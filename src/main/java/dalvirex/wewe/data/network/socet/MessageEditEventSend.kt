/*
 * Carries an edited message's text with chat list, target and local ids, all nullable; type has no
 * default and is required.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageEditEventSend(
    @Json(name="chatListId")
    val chatListId:Int?,
    @Json(name="targetId")
    val targetId:Int?,
    @Json(name="msg")
    val msg:String?,
    @Json(name="localId")
    val localId:String?,
    @Json(name="type")
    val type:String
)
