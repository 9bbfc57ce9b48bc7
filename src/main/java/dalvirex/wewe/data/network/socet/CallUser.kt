/*
 * Holds one call participant's id, nickname and avatar, each a required JSON string key.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CallUser(
    @Json(name = "id")
    val id: String,
    @Json(name = "nickname")
    val nickname: String,
    @Json(name = "avatar")
    val avatar: String,
)
