/*
 * Pairs an optional string id with an optional integer status, both read by Gson.
 */
package dalvirex.wewe.data.network.model.message

import com.google.gson.annotations.SerializedName

data class UserStatusesItem(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("status")
    val status: Int? = null
)
