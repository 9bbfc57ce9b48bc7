/*
 * Gson request body that pairs a string description map with an operatingSystem value, which
 * defaults to "ANDROID".
 */
package dalvirex.wewe.data.network.model.support

import com.google.gson.annotations.SerializedName

data class SupportRequest(
    @SerializedName("description")
    val description:Map<String,String>,
    @SerializedName("operatingSystem")
    val operatingSystem:String = "ANDROID"
)
