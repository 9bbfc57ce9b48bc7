/*
 * A chat record with seven non-nullable properties, each mapped to the JSON key of the same name;
 * id is an Int, and title, avatar and the dates stay plain strings.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePublicChat(
    @Json(name = "id") val id: Int,
    @Json(name = "type") val type: String,
    @Json(name = "lastMessageDate") val lastMessageDate: String,
    @Json(name = "title") val title: String,
    @Json(name = "avatar") val avatar: String,
    @Json(name = "createdAt") val createdAt: String,
    @Json(name = "updateAt") val updateAt: String
)
