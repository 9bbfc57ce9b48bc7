/*
 * Login response envelope that Gson fills through the annotated keys, plus two mappers that build
 * a UserEntity from a Payload, differing only in where the key pair comes from.
 */
package dalvirex.wewe.data.network.model.login

import com.google.gson.annotations.SerializedName

import dalvirex.wewe.data.db.entity.UserEntity
import dalvirex.wewe.data.network.model.user.UserRole

data class ResponseLogin (
    @SerializedName("data")
    var data: Data? = null,

    @SerializedName("status")
    var status: String? = null
)

/**
 * Keeps the payload's own publicKey and takes only privateKey from the caller; a null role falls
 * back to UserRole.USER.role.
 */
fun Payload.toUserEntity(
    privateKey: String
) = UserEntity(
    weweId = weweId,
    updateAt = updateAt,
    language = language,
    dateCanSearch = dateCanSearch,
    avatar = avatar,
    publicKey = publicKey,
    privateKey = privateKey,
    login = login,
    createdAt = createdAt,
    phoneNumber = phoneNumber,
    nickname = nickname,
    lastPasswordUpdate = lastPasswordUpdate,
    id = id,
    nicknameColor = nicknameColor,
    role = role ?: UserRole.USER.role
)

/**
 * Same field copy, but both keys come from the caller, so the payload's publicKey is ignored.
 */
fun Payload.toUserEntity(
    publicKey: String,
    privateKey: String
) = UserEntity(
    weweId = weweId,
    updateAt = updateAt,
    language = language,
    dateCanSearch = dateCanSearch,
    avatar = avatar,
    publicKey = publicKey,
    privateKey = privateKey,
    login = login,
    createdAt = createdAt,
    phoneNumber = phoneNumber,
    nickname = nickname,
    lastPasswordUpdate = lastPasswordUpdate,
    id = id,
    nicknameColor = nicknameColor,
    role = role ?: UserRole.USER.role
)
