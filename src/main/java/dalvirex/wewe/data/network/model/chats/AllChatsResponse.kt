/*
 * Gson model wrapping the chat list under data, with optional status.
 */
package dalvirex.wewe.data.network.model.chats

import com.google.gson.annotations.SerializedName

data class AllChatsResponse(
    @SerializedName("data")
    val data: List<ChatsItem>,
    @SerializedName("status")
    val status: String? = null
)
