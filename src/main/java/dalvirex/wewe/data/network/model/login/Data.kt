/*
 * Gson model for token data: two required token strings plus an optional user payload.
 */
package dalvirex.wewe.data.network.model.login

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("payload")
    var payload: Payload? = null,
    @SerializedName("accessToken")
    var accessToken: String,
    @SerializedName("refreshToken")
    var refreshToken: String
)
