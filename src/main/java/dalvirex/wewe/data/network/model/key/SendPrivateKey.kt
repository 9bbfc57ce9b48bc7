package dalvirex.wewe.data.network.model.key

import com.google.gson.annotations.SerializedName

/**
 * The AES-encrypted private key handed to the server for another device; it comes back there as
 * KeyData.key.
 */
data class SendPrivateKey(
    @SerializedName("key")
    val key: String
)
