/*
 * Pairs a chat key with a numeric user id for one chat invite.
 */
package dalvirex.wewe.data.network.model.chats

import com.google.gson.annotations.SerializedName

data class UserInvitesItem(
    @SerializedName("chatKey")
    val chatKey: String,
    @SerializedName("userId")
    val userId: Int
)
