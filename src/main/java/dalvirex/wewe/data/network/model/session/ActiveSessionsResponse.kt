/*
 * Gson-mapped response that pairs a status string with the list of DataItem session records under
 * the data key.
 */
package dalvirex.wewe.data.network.model.session

import com.google.gson.annotations.SerializedName

data class ActiveSessionsResponse(

        @field:SerializedName("data")
        val data: List<DataItem>,

        @field:SerializedName("status")
        val status: String

)
