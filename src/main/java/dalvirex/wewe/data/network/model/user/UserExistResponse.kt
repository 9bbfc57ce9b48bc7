/*
 * Reply to the user-existence check: a status string plus the Data wrapper holding userExist.
 */
package dalvirex.wewe.data.network.model.user

import com.google.gson.annotations.SerializedName

data class UserExistResponse(
    @SerializedName("data")
    val data: Data,
    @SerializedName("status")
    val status: String
)
