/*
 * Holds a room, a peer id and a SessionDescriptionModel, with @Json keys matching the property
 * names and a generated Moshi adapter requested.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendSessionDescription(@Json(name = "room") val room: String,
                                  @Json(name = "peerId")val peerId: String,
                                  @Json(name = "sessionDescription") val sessionDescription: SessionDescriptionModel)
