/*
 * Gson maps a JSON object's "details" array into DetailsItem entries.
 */
package dalvirex.wewe.ui.main.fragment.home.model

import com.google.gson.annotations.SerializedName

data class ChangeMessageStatus(
    @SerializedName("details")
    val details : List<DetailsItem>
)
