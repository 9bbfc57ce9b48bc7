/*
 * Carries two integers, friendId and callType, as required JSON fields.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitCall(
    @Json(name = "friendId")
    val friendId: Int,
    @Json(name = "callType")
    val callType: Int
)
