/*
 * Gson shape of a reply holding chat user entries and an optional status.
 */
package dalvirex.wewe.data.network.model.chats

import com.google.gson.annotations.SerializedName

data class ChatsUsers(
    @SerializedName("data") val `data`: List<UserDataItem>,
    @SerializedName("status") val status: String? = null
)
