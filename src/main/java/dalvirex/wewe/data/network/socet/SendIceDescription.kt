/*
 * Holds a room, a peer id and an ICE candidate, each serialized under a JSON key equal to its
 * property name.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendIceDescription(@Json(name = "room") val room: String,
                              @Json(name = "peerId") val peerId: String,
                              @Json(name = "iceCandidate") val iceCandidate: IceCandidateSocket)
