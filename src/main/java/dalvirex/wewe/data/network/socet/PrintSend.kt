/*
 * Carries a chat list id and a type string, keyed "chatListId" and "type" in JSON.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrintSend(
    @Json(name="chatListId") val chatListId: Int,
    @Json(name="type") val type: String
)
