/*
 * Pairs an optional event name with a list of SearchUserResponse items under the key data.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchUserEventSend(
    @Json(name = "event") val event: String?,
    @Json(name = "data") val data: List<SearchUserResponse>
)
