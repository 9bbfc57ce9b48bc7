/*
 * Room row for a user that holds profile fields and a key pair, identified by its public key
 * together with idKey.
 */
package dalvirex.wewe.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * Rows are unique by the pair (public_key, id_key), so one public key may appear under several
 * idKey values. Each index serves lookups on its column alone.
 */
@Entity(
    tableName = "user",
    indices = [Index(value = ["public_key"]), Index(value = ["login"]), Index(value = ["id_key"])],
    primaryKeys = ["public_key", "id_key"] // Составной первичный ключ
)
data class UserEntity(
    @ColumnInfo(name = "id_key") val idKey: Int = 0,
    @ColumnInfo(name = "wewe_id") val weweId: String? = null,
    @ColumnInfo(name = "updateAt") val updateAt: String,
    @ColumnInfo(name = "language") val language: String,
    @ColumnInfo(name = "dateCanSearch") val dateCanSearch: String? = null,
    @ColumnInfo(name = "avatar") val avatar: String? = null,
    @ColumnInfo(name = "public_key") val publicKey: String,
    @ColumnInfo(name = "private_key") val privateKey: String,
    @ColumnInfo(name = "login") val login: String,
    @ColumnInfo(name = "createdAt") val createdAt: String,
    @ColumnInfo(name = "phoneNumber") val phoneNumber: String? = null,
    @ColumnInfo(name = "nickname") val nickname: String,
    @ColumnInfo(name = "lastPasswordUpdate") val lastPasswordUpdate: String? = null,
    @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "nicknameColor") val nicknameColor: String? = null,
   @ColumnInfo(name = "role") val role: String
)
