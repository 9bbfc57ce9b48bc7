/*
 * Search query by login, paging by default with limit 100 and offset 0.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchUser(
    val limit: Int = 100,
    val offset: Int = 0,
    val login: String
)
