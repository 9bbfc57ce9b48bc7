/*
 * Immutable pair of a Boolean isOnline flag and an Int userId, bound to the JSON keys of the same
 * names.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IsOnline(
    @Json(name = "isOnline")
    val isOnline: Boolean,
    @Json(name = "userId")
    val userId: Int
)
