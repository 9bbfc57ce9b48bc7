package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Envelope of the call, incoming and callEachOther events, with a CallRoomId payload.
 */
@JsonClass(generateAdapter = true)
data class CallResponse(
    @Json(name = "event")
    val event: String,
    @Json(name = "data")
    val data: CallRoomId
)
