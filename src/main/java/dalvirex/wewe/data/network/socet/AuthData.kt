package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonClass

/**
 * The property name is the JSON key "token".
 */
@JsonClass(generateAdapter = true)
data class AuthData(
    val token: String
)
