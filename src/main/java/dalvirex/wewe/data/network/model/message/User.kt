/*
 * Gson fills a user's nickname, numeric id and optional avatar from the JSON keys of the same
 * names.
 */
package dalvirex.wewe.data.network.model.message

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("avatar")
    val avatar: String? = null
)
