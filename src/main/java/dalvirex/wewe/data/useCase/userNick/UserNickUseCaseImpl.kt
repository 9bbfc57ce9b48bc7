/*
 * Implements UserNickUseCase by handing both calls directly to UserNickDao with no repository in
 * between, so results and nulls come straight from the DAO.
 */
package dalvirex.wewe.data.useCase.userNick

import dalvirex.wewe.data.db.dao.UserNickDao
import dalvirex.wewe.data.db.entity.UserNickEntity

class UserNickUseCaseImpl(
    private val userNickDao: UserNickDao
) : UserNickUseCase {
    override suspend fun insert(userNickEntity: List<UserNickEntity>) { userNickDao.insert(userNickEntity) }
    override suspend fun getUser(serverCode: String, userOwner: Int) = userNickDao.getUser(serverCode, userOwner)
}
