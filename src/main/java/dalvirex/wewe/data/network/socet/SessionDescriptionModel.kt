/*
 * Holds a session description's sdp text and type, each optional and serialized under identical
 * JSON keys.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionDescriptionModel(
    @param:Json(name = "sdp") val sdp: String?,
    @param:Json(name = "type") val type: String?
)
