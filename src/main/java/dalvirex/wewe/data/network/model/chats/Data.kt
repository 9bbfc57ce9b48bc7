/*
 * Gson shape of a created chat as the server returns it; the three date fields stay raw strings
 * and are not parsed here.
 */
package dalvirex.wewe.data.network.model.chats

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("lastMessageDate") val lastMessageDate: String,
    @SerializedName("updateAt") val updateAt: String,
    @SerializedName("id") val id: Int,
    @SerializedName("avatar") val avatar: String,
    @SerializedName("type") val type: String,
    @SerializedName("title") val title: String
)
