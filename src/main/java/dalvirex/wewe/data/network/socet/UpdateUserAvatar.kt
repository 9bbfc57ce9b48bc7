/*
 * Pairs an event name with Avatar data, and both are required when decoded.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserAvatar(
    val event: String,
    val data: Avatar
)
