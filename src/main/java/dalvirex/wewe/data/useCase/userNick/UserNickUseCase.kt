/*
 * Contract for storing UserNickEntity lists and reading them back by server code and owner.
 */
package dalvirex.wewe.data.useCase.userNick

import dalvirex.wewe.data.db.entity.UserNickEntity

interface UserNickUseCase {
    suspend fun insert(userNickEntity: List<UserNickEntity>)
    suspend fun getUser(serverCode: String, userOwner: Int): List<UserNickEntity>?
}
