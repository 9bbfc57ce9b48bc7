/*
 * Message pairing an event string with its NickName payload as data.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserNickName(
    val event: String,
    val data: NickName
)
