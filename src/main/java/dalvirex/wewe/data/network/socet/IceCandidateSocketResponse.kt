/*
 * Pairs a room string with one IceCandidateSocket, both required in JSON.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IceCandidateSocketResponse(
    @Json(name = "room")
    val room: String,
    @Json(name = "iceCandidate")
    val iceCandidate: IceCandidateSocket,
)
