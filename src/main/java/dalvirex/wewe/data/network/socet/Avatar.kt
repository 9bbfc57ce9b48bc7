/*
 * Moshi model holding one required avatar string, stored under the JSON key avatar and handled by
 * AvatarJsonAdapter.
 */
package dalvirex.wewe.data.network.socet

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Avatar(
    val avatar: String
)
