/*
 * Holds one chat message decoded from JSON, whose "msg" key fills the text property. id, type,
 * userId, targetId, chatListId and createdAt are required and non-null. localId is nullable but
 * has no default. The remaining optional fields default to null and cover forwarding, an attached
 * FileMessage and callTime.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewMessage(
    @Json(name = "id") val id: Int,
    @Json(name = "msg") val text: String? = null,
    @Json(name = "type") val type: String,
    @Json(name = "userId") val userId: Int,
    @Json(name = "targetId") val targetId: Int,
    @Json(name = "chatListId") val chatListId: Int,
    @Json(name = "avatar") val avatar: String? = null,
    @Json(name = "nickname") val nickname: String? = null,
    @Json(name = "forwardSenderName") val forwardSenderName: String? = null,
    @Json(name = "forwardSenderId") val forwardSenderId: Int? = null,
    @Json(name = "createdAt") val createdAt: String,
    @Json(name = "localId") val localId: String?,
    @Json(name = "file") val file: FileMessage? = null,
    @Json(name = "callTime") val callTime: Long? = null
)
