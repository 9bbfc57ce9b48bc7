/*
 * Holds one user record decoded from JSON; every field is nullable, so a missing key simply leaves
 * that property null.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserUpdate(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "nickname")
    val nickname: String?,
    @Json(name = "login")
    val login: String?,
    @Json(name = "avatar")
    val avatar: String?
)
