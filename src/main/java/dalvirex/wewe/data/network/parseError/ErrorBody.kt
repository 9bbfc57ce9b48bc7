/*
 * Gson model of an error response body: a top-level message, a list of per-field ErrorsItem
 * entries, and an integer statusCode.
 */
package dalvirex.wewe.data.network.parseError

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ErrorBody(
    @SerializedName("message")
    val message: String,
    @SerializedName("errors")
    val errors: List<ErrorsItem>,
    @SerializedName("statusCode")
    val statusCode: Int
)
