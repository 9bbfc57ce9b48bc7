/*
 * Gson-mapped record of a version string and a flag saying whether that version is mandatory.
 */
package dalvirex.wewe.data.network.model.server

import com.google.gson.annotations.SerializedName

data class UpdateVersion(

        @field:SerializedName("version")
        val version: String,

        @field:SerializedName("mandatory")
        val mandatory: Boolean

)
