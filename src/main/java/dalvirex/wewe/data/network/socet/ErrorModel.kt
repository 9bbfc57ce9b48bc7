/*
 * Carries an event name and an integer status, read from JSON under those keys.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorModel(
    @Json(name = "event") val event: String,
    @Json(name = "status") val status: Int,
)
