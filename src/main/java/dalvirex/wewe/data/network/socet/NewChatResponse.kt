/*
 * Holds one chat record read from JSON. id, creatorId, friendId and type are required and
 * non-null, while every other field may be null. The JSON key for the update time is spelled
 * "updateAt".
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewChatResponse(
    @Json(name = "id") val id: Int,
    @Json(name = "creatorId") val creatorId: Int,
    @Json(name = "friendId") val friendId: Int,
    @Json(name = "type") val type: String,
    @Json(name = "lastMessageDate") val lastMessageDate: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "avatar") val avatar: String?,
    @Json(name = "createdAt") val createdAt: String?,
    @Json(name = "updateAt") val updateAt: String?,
    @Json(name = "weweId") val weweId: String?,
    @Json(name = "isOnline") val isOnline: Boolean?
)
