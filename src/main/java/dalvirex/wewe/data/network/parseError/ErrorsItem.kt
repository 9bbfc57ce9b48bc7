/*
 * Gson model of one errors entry, pairing a msg text with the param key it belongs to.
 */
package dalvirex.wewe.data.network.parseError

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ErrorsItem(
    @SerializedName("msg")
    val msg: String,
    @SerializedName("param")
    val param: String
)
