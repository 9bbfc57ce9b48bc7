/*
 * Pairs an event name with DateCanSearch data, and both properties are non-null.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserDateCanSearch(
    val event: String,
    val data: DateCanSearch
)
