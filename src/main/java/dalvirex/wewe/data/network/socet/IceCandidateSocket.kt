/*
 * Holds one ICE candidate as four required JSON fields. Moshi finds IceCandidateSocketJsonAdapter
 * by name to read and write it.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IceCandidateSocket(
    @Json(name = "sdpMid")
    val sdpMid: String,
    @Json(name = "sdpMLineIndex")
    val sdpMLineIndex: Int,
    @Json(name = "candidate")
    val candidate: String,
    @Json(name = "usernameFragment")
    val usernameFragment: String,
)
