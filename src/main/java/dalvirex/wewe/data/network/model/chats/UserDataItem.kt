/*
 * Gson pairing of a user with their chat role, which is kept as a plain string.
 */
package dalvirex.wewe.data.network.model.chats

import com.google.gson.annotations.SerializedName

data class UserDataItem(
    @SerializedName("chatUserRoleType") val chatUserRoleType: String,
    @SerializedName("user") val user: User
)
