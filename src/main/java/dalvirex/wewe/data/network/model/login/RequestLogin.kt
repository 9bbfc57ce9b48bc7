/*
 * Login request body that Gson serializes under the annotated JSON keys; agent and operatingSystem
 * default to ANDROID, and the other fields start empty.
 */
package dalvirex.wewe.data.network.model.login

import com.google.gson.annotations.SerializedName

data class RequestLogin (
    @SerializedName("password")
    var password: String = "",

    @SerializedName("agent")
    var agent: String = "ANDROID",

    @SerializedName("login")
    var login: String = "",

    @SerializedName("deviceId")
    var deviceId: String = "",

    @SerializedName("operatingSystem")
    var operatingSystem: String = "ANDROID",

    @SerializedName("pushToken")
    var pushToken: String = "",
)
