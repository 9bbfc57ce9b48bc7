/*
 * Moshi model of a message carrying an event name, an integer status and a CallRoomId payload
 * under the data key, all three required.
 */
package dalvirex.wewe.data.network.socet

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CallEachOther(
    @Json(name = "event")
    val event: String,
    @Json(name = "status")
    val status: Int,
    @Json(name = "data")
    val data: CallRoomId
)
