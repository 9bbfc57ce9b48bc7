package dalvirex.wewe.data.network.model.file

import com.google.gson.annotations.SerializedName

/**
 * Reply to one uploaded chunk; data carries the server file id only once the last chunk arrives.
 */
data class FileResponse(
    @SerializedName("data")
    val data: FileData? = null,
    @SerializedName("status")
    val status: String? = null
)

data class FileData(
    @SerializedName("id")
    val id: Int? = null
)
