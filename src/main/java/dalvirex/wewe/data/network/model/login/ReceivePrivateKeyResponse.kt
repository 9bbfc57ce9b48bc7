/*
 * Gson model pairing a KeyData object under data with a status string.
 */
package dalvirex.wewe.data.network.model.login

import com.google.gson.annotations.SerializedName

data class ReceivePrivateKeyResponse(
    @SerializedName("data")
    val data: KeyData,
    @SerializedName("status")
    val status: String
)
