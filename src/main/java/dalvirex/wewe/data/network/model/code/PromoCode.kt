package dalvirex.wewe.data.network.model.code

import com.google.gson.annotations.SerializedName

/**
 * The activation code to apply, sent under the key code.
 */
data class PromoCode(
    @SerializedName("code")
    val code: String
)
