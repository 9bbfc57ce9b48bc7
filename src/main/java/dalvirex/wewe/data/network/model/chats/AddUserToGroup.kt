/*
 * Request body holding the list of user invites under userInvites.
 */
package dalvirex.wewe.data.network.model.chats

import com.google.gson.annotations.SerializedName

data class AddUserToGroup(
    @SerializedName("userInvites")
    val userInvites: List<UserInvitesItem>
)
