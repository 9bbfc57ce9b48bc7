/*
 * Gson model pairing a user with two integer markers for the last message received and read.
 */
package dalvirex.wewe.data.network.model.message

import com.google.gson.annotations.SerializedName

data class DataItem(

	@field:SerializedName("lastMessageReceived")
	val lastMessageReceived: Int,

	@field:SerializedName("lastMessageRead")
	val lastMessageRead: Int,

	@field:SerializedName("user")
	val user: User
)
