/*
 * Gson request body that names the user to remove from a chat by numeric id.
 */
package dalvirex.wewe.data.network.model.chats

import com.google.gson.annotations.SerializedName

data class DeleteUserFromChat(
    @SerializedName("userId") val userId: Int
)
