/*
 * Puts the session record under data beside a status string; either is null when the JSON lacks
 * its key.
 */
package dalvirex.wewe.data.network.model.session

import com.google.gson.annotations.SerializedName

data class PushTokenUpdateResponse(
    @SerializedName("data") val data: DataPushTokenUpdateResponse? = null,
    @SerializedName("status") val status: String? = null
)
