/*
 * Carries a promo URL and a flag for whether to show it.
 */
package dalvirex.wewe.data.network.model.server

import com.google.gson.annotations.SerializedName

data class PromoSettings(
    @SerializedName("url")
    val url: String,
    @SerializedName("visible")
    val visible: Boolean
)
