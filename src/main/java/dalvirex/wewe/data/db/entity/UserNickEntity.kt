/*
 * Room entity mapped to the user_nick table, keyed by a caller-supplied integer id; the last three
 * columns may hold null.
 */
package dalvirex.wewe.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_nick")
data class UserNickEntity(
    @PrimaryKey val id: Int,
    val weweId: String,
    val publicKey: String,
    val nickname: String,
    val serverCode: String,
    val userOwner: Int,
    val phoneNumber: String? = null,
    val avatar: String? = null,
    val nicknameColor: String? = null
)
