/*
 * Wraps a socket event name, a list of UserUpdate records and a status code, all nullable.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserUpdateResponse(
    @Json(name = "event")
    val event: String?,
    @Json(name = "data")
    val data: List<UserUpdate>?,
    @Json(name = "status")
    val status: Int?
)
