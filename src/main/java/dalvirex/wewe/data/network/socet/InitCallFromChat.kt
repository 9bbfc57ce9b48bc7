/*
 * Immutable value of three Int fields, friendId, callType and chatListId, each bound to the JSON
 * key of the same name.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitCallFromChat(
    @Json(name = "friendId")
    val friendId: Int,
    @Json(name = "callType")
    val callType: Int,
    @Json(name = "chatListId")
    val chatListId: Int
)
