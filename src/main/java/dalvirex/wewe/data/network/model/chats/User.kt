/*
 * Gson shape of a chat user; only avatar is declared nullable, and it defaults to null when not
 * passed.
 */
package dalvirex.wewe.data.network.model.chats

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("weweId") val weweId: String,
    @SerializedName("nickname") val nickname: String,
    @SerializedName("id") val id: Int,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("publicKey") val publicKey: String
)
