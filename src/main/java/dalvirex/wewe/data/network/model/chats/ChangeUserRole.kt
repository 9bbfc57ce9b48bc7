/*
 * Request body pairing a user id with the role name to assign.
 */
package dalvirex.wewe.data.network.model.chats

import com.google.gson.annotations.SerializedName

data class ChangeUserRole(

    @SerializedName("userId")
    val userId: Int,
    @SerializedName("role")
    val role: String

)
