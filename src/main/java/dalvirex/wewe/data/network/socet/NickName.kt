/*
 * Carries a single required nickname, serialized under the key "nickname".
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NickName(
    val nickname: String
)
