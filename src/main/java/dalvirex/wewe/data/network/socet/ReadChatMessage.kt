/*
 * Describes a read receipt for one chat message: message id, chat list id, readability type and
 * user id, all integers.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReadChatMessage(
    @Json(name = "messageId")
    val messageId: Int,
    @Json(name = "chatListId")
    val chatListId: Int,
    @Json(name = "readabilityType")
    val readabilityType: Int,
    @Json(name = "userId")
    val userId: Int
)
