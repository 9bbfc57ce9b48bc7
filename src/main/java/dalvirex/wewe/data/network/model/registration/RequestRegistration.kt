/*
 * Holds a registration request as mutable, nullable properties that Gson maps to JSON keys of the
 * same names.
 */
package dalvirex.wewe.data.network.model.registration

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a request can be built empty and then filled in by assignment.
 * Only operatingSystem starts with a value, "ANDROID".
 */
data class RequestRegistration(
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("agent")
    var agent: String? = null,
    @SerializedName("appVersion")
    var appVersion: String? = null,
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null,
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("publicKey")
    var publicKey: String? = null,
    @SerializedName("login")
    var login: String? = null,
    @SerializedName("deviceId")
    var deviceId: String? = null,
    @SerializedName("pushToken")
    var pushToken: String? = null,
    @SerializedName("operatingSystem")

    var operatingSystem: String = "ANDROID"
)
