/*
 * Pairs an "event" name string with a CreatePublicChat under "data";
 * CreatePublicChatEventJsonAdapter converts it.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePublicChatEvent(
    @Json(name = "event") val event: String,
    @Json(name = "data") val data: CreatePublicChat
)
