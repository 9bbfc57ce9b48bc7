/*
 * Gson target for a single-user reply; both fields stay null when the JSON lacks them.
 */
package dalvirex.wewe.data.network.model.user

import com.google.gson.annotations.SerializedName

data class SpecificUserResponse(
    @SerializedName("data")
    val data: UserData? = null,
    @SerializedName("status")
    val status: String? = null
)
