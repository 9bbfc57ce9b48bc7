/*
 * Gson-mapped reporter whose full name and type are nullable and default to null.
 */
package dalvirex.wewe.data.network.model.support

import com.google.gson.annotations.SerializedName

data class Reporter(
    @SerializedName("fullName")
    val fullName: String? = null,
    @SerializedName("type")
    val type: String? = null
)
