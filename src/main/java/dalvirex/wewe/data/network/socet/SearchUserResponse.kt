/*
 * Holds one user entry from a search result; avatar is optional and every other field is required
 * when its adapter parses it.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchUserResponse (
    @Json(name = "id")
    val id: Int,
    @Json(name = "nickname")
    val nickname: String,
    @Json(name = "avatar")
    val avatar: String? = null,
    @Json(name = "login")
    val login: String,
    @Json(name = "publicKey")
    val publicKey: String
)
