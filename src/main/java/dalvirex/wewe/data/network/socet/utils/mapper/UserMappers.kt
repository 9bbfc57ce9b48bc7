/*
 * Merges a partial user update into a stored user entity, keeping each current field whose
 * incoming value is missing.
 */
package dalvirex.wewe.data.network.socet.utils.mapper

import dalvirex.wewe.data.db.entity.UserEntity
import dalvirex.wewe.data.network.socet.UserUpdate

class UserMappers {
    companion object{
        fun mapUserUpdateToEntity(userUpdate: UserUpdate, currentUser: UserEntity): UserEntity {
            // Null or empty nickname and avatar count as absent and keep the stored value; id
            // falls back only on null.
            return currentUser.copy(
                nickname = if (userUpdate.nickname.isNullOrEmpty()) currentUser.nickname
                else userUpdate.nickname,
                avatar = if (userUpdate.avatar.isNullOrEmpty()) currentUser.avatar
                else userUpdate.avatar,
                id = userUpdate.id ?: currentUser.id
            )
        }
    } }
