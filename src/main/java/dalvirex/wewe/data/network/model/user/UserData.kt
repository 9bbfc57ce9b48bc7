/*
 * Describes one user's profile as Gson reads it from the data object of a single-user response,
 * and is the source that toUserEntity copies into a UserEntity.
 */
package dalvirex.wewe.data.network.model.user

import com.google.gson.annotations.SerializedName

/**
 * Every field but nickname is nullable with a null default; toUserEntity reads all of them except
 * turnPassword and accountValidDate, so those two never reach the entity.
 */
data class UserData(
    @SerializedName("weweId")
    val weweId: String? = null,
    @SerializedName("updateAt")
    val updateAt: String? = null,
    @SerializedName("language")
    val language: String? = null,
    @SerializedName("dateCanSearch")
    val dateCanSearch: String? = null,
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("publicKey")
    val publicKey: String? = null,
    @SerializedName("login")
    val login: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("lastPasswordUpdate")
    val lastPasswordUpdate: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("nicknameColor")
    val nicknameColor: String? = null,
    @SerializedName("turnPassword")
    val turnPassword: String? = null,
    @SerializedName("role")
    val role: String? = null,
    @SerializedName("accountValidDate")
    val accountValidDate: String? = null
)
