/*
 * Gson-mapped query for whether a user exists, given an id string, a login, or both.
 */
package dalvirex.wewe.data.network.model.user

import com.google.gson.annotations.SerializedName

data class UserExistRequest(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("login")
    val login: String? = null
)
