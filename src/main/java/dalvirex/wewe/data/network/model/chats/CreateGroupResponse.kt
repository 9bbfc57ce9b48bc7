/*
 * Gson shape of the reply to group creation: the created chat plus status.
 */
package dalvirex.wewe.data.network.model.chats

import com.google.gson.annotations.SerializedName

data class CreateGroupResponse(
    @SerializedName("data") val `data`: Data,
	@SerializedName("status") val status: String
)
