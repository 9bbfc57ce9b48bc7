/*
 * A Moshi model that holds a single Int, chatListId, read and written under the JSON name
 * "chatListId".
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteChat(
    @Json(name = "chatListId")
    val chatListId: Int
)
