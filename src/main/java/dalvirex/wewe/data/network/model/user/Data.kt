/*
 * Holds the userExist flag that Gson reads from a response's data object.
 */
package dalvirex.wewe.data.network.model.user

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("userExist")
    val userExist: Boolean
)
