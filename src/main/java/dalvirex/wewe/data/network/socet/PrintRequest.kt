/*
 * Models a JSON object with two integer ids, chatListId and userId, and a type string.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrintRequest(
    @Json(name = "chatListId") val chatListId: Int,
    @Json(name = "userId") val userId: Int,
    @Json(name = "type") val type: String
)
