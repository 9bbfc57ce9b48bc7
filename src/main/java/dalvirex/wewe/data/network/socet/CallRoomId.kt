package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The call room with the other party and the call type (CallType.type). Gson also reads it from
 * the push extras, so every field may be absent.
 */
@JsonClass(generateAdapter = true)
data class CallRoomId(
    @Json(name = "room")
    val room: String?,
    @Json(name = "user")
    val user: CallUser?,
    @Json(name = "callType")
    val callType: Int?
)
