/*
 * Gson model of a user profile, nested in Data as its optional payload.
 */
package dalvirex.wewe.data.network.model.login

import com.google.gson.annotations.SerializedName

/**
 * Fields with default values are declared nullable, while the rest are non-null; timestamps such
 * as updateAt, createdAt and lastPasswordUpdate stay raw strings with no parsing; id is the only
 * numeric field.
 */
data class Payload(
    @SerializedName("weweId")
    val weweId: String,
    @SerializedName("updateAt")
    val updateAt: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("dateCanSearch")
    val dateCanSearch: String? = null,
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("publicKey")
    val publicKey: String,
    @SerializedName("login")
    val login: String,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("lastPasswordUpdate")
    val lastPasswordUpdate: String? = null,
    @SerializedName("id")
    val id: Int,
    @SerializedName("nicknameColor")
    val nicknameColor: String? = null,
    @SerializedName("turnPassword")
    val turnPassword: String? = null,
    @SerializedName("role")
    val role: String? = null
)
