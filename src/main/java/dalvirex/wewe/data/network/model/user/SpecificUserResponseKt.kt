/*
 * Maps a single-user server response onto a UserEntity for the database, adding the privateKey
 * that the caller supplies.
 */
@file:JvmName("SpecificUserResponseKt")

package dalvirex.wewe.data.network.model.user

import dalvirex.wewe.data.db.entity.UserEntity

fun SpecificUserResponse.toUserEntity(privateKey: String): UserEntity {
    // If data or a field is null, id becomes -1, language "en", role UserRole.USER.role, and
    // createdAt, updateAt, login, nickname and publicKey become empty strings.
    return UserEntity(
        0,
        dateCanSearch = data?.dateCanSearch,
        avatar = data?.avatar,
        createdAt = data?.createdAt ?: "",
        id = data?.id ?: -1,
        language = data?.language ?: "en",
        lastPasswordUpdate = data?.lastPasswordUpdate,
        login = data?.login ?: "",
        nickname = data?.nickname ?: "",
        nicknameColor = data?.nicknameColor,
        phoneNumber = data?.phoneNumber,
        privateKey = privateKey,
        publicKey = data?.publicKey ?: "",
        role = data?.role ?: UserRole.USER.role,
        updateAt = data?.updateAt ?: "",
        weweId = data?.weweId
    )
}
