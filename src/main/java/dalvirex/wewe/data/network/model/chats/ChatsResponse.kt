/*
 * Gson shape of a reply holding chat items and an optional status.
 */
package dalvirex.wewe.data.network.model.chats

import com.google.gson.annotations.SerializedName

data class ChatsResponse(
    @SerializedName("data") val `data`: List<ChatsItem>,
    @SerializedName("status") val status: String? = null
)
