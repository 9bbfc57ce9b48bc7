package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonClass

/**
 * The property name is the JSON key "phoneNumber".
 */
@JsonClass(generateAdapter = true)
data class PhoneNumber(
    val phoneNumber: String
)
