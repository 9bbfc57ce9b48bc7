/*
 * Message pairing an event string with its PhoneNumber payload as data.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserPhoneNumber(
    val event: String,
    val data: PhoneNumber
)
