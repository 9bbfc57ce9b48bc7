/*
 * Moshi model carrying a peer id and a createOffer flag, both required when read through
 * AddPeerJsonAdapter.
 */
package dalvirex.wewe.data.network.socet

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AddPeer (
    @Json(name = "peerId")
    val peerId: String,
    @Json(name = "createOffer")
    val createOffer: Boolean
)
