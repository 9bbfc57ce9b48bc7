/*
 * Gson request body for creating a group chat: title, type, avatar, the userKey value and the list
 * of users to invite.
 */
package dalvirex.wewe.data.network.model.chats

import com.google.gson.annotations.SerializedName

data class CreateGroup(
    @SerializedName("userInvites") val userInvites: List<UserInvitesItem>,
    @SerializedName("avatar") val avatar: String,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: String,
    @SerializedName("userKey") val userKey: String
)
