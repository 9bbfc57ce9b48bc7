/*
 * Gson model wrapping Data, with its access and refresh tokens, plus a status string.
 */
package dalvirex.wewe.data.network.model.login

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
    @SerializedName("data")
    val data: Data,
    @SerializedName("status")
    val status: String
)
