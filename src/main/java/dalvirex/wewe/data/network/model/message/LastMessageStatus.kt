/*
 * Gson envelope holding a status string and a list of per-user last-message markers.
 */
package dalvirex.wewe.data.network.model.message

import com.google.gson.annotations.SerializedName

data class LastMessageStatus(

	@field:SerializedName("data")
	val data: List<DataItem>,

	@field:SerializedName("status")
	val status: String
)
