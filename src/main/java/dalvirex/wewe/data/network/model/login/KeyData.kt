package dalvirex.wewe.data.network.model.login

import com.google.gson.annotations.SerializedName

/**
 * The AES-encrypted private key stored on the server, Base64 encoded.
 */
data class KeyData(
    @SerializedName("key")
    val key: String
)
