/*
 * Gson model for a reply carrying only a status string, possibly null.
 */
package dalvirex.wewe.data.network.model

import com.google.gson.annotations.SerializedName

data class RequestSuccess(
    @SerializedName("status")
    val status: String? = null
)
