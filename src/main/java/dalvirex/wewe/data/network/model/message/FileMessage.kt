/*
 * Gson model of a message attachment's metadata; every field defaults to null, so callers must
 * handle any key the server omits.
 */
package dalvirex.wewe.data.network.model.message

import com.google.gson.annotations.SerializedName

data class FileMessage(

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("fileName")
	val fileName: String? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("size")
	val size: Long? = null,

	@field:SerializedName("createdAt")
	val createdAt: String? = null
)
