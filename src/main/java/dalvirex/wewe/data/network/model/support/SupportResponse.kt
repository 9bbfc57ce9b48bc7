/*
 * Gson-mapped response in which every field is nullable and defaults to null, so any absent JSON
 * key is left as null.
 */
package dalvirex.wewe.data.network.model.support

import com.google.gson.annotations.SerializedName

/**
 * The created and updated values are read as Long numbers, and reporter holds a nested Reporter
 * object.
 */
data class SupportResponse(
    @SerializedName("summary")
    val summary: String? = null,
    @SerializedName("created")
    val created: Long? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("reporter")
    val reporter: Reporter? = null,
    @SerializedName("updated")
    val updated: Long? = null,
    @SerializedName("idReadable")
    val idReadable: String? = null,
    @SerializedName("type")
    val type: String? = null
)
