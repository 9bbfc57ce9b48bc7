/*
 * Wraps the single peer id string carried in a reconnect-to-call event's data.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReConnectToCallPeerId(
    @Json(name = "peerId")
    val peerId: String
)
