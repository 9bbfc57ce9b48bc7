/*
 * Wraps the one integer statusCode from a server-activity response.
 */
package dalvirex.wewe.data.network.model.server

import com.google.gson.annotations.SerializedName

data class IsServerActive(
    @SerializedName("statusCode")
    val statusCode: Int
)
