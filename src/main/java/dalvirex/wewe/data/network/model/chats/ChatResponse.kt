/*
 * Gson model wrapping a single ChatsItem under data, with optional status.
 */
package dalvirex.wewe.data.network.model.chats

import com.google.gson.annotations.SerializedName

data class ChatResponse(
    @SerializedName("data")
    val data: ChatsItem,
    @SerializedName("status")
    val status: String? = null
)
