/*
 * A Moshi JSON model holding a required friend id plus required userKey and friendKey strings.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewChat(
    @Json(name = "friendId")    val friendId: Int,
    @Json(name = "userKey")     val userKey: String,
    @Json(name = "friendKey")     val friendKey: String,
)
