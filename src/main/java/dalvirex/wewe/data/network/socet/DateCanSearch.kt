/*
 * A single-field Moshi model that carries dateCanSearch as a non-null String.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DateCanSearch(
  val dateCanSearch: String
)
