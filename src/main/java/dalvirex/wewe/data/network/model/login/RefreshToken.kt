/*
 * Gson model holding one refresh token string under key refreshToken.
 */
package dalvirex.wewe.data.network.model.login

import com.google.gson.annotations.SerializedName

data class RefreshToken(
    @SerializedName("refreshToken")
    var refreshToken: String
)
