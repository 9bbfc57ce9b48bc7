/*
 * Holds messageId, chatListId and readabilityType as ints, each bound to the JSON key of the same
 * name.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReadMessageEvent (
    @Json(name = "messageId")
    val messageId: Int,
    @Json(name ="chatListId")
    val chatListId:Int,
    @Json(name ="readabilityType")
    val readabilityType:Int
)
