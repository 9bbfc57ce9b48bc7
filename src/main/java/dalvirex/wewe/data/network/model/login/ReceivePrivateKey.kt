/*
 * Gson model holding login and password strings under the JSON keys shown.
 */
package dalvirex.wewe.data.network.model.login

import com.google.gson.annotations.SerializedName

data class ReceivePrivateKey(
    @SerializedName("password")
    var password: String,
    @SerializedName("login")
    var login: String
)
