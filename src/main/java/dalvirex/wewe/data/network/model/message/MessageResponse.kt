/*
 * Gson envelope pairing a status string with the list of MessageItem records.
 */
package dalvirex.wewe.data.network.model.message

import com.google.gson.annotations.SerializedName

data class MessageResponse(

	@field:SerializedName("data")
	val data: List<MessageItem>,

	@field:SerializedName("status")
	val status: String
)
