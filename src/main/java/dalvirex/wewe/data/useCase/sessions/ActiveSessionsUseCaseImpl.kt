/*
 * Forwards session listing and push token updates to ActiveSessionsRepository without adding
 * logic, so nulls and exceptions reach the caller as the repository produces them.
 */
package dalvirex.wewe.data.useCase.sessions

import dalvirex.wewe.data.network.model.session.ActiveSessionsResponse
import dalvirex.wewe.data.network.model.session.PushTokenUpdate
import dalvirex.wewe.data.network.model.session.PushTokenUpdateResponse
import dalvirex.wewe.data.repository.sessions.ActiveSessionsRepository

class ActiveSessionsUseCaseImpl(
    private val activeSessionsRepository: ActiveSessionsRepository
) : ActiveSessionsUseCase {

    override suspend fun getSessions(): ActiveSessionsResponse? {
        return activeSessionsRepository.getSessions()
    }

    /**
     * The given PushTokenUpdate is passed on as is, with no checks here.
     */
    override suspend fun updatePushToken(pushTokenUpdate: PushTokenUpdate): PushTokenUpdateResponse? {
        return activeSessionsRepository.updatePushToken(pushTokenUpdate)
    }
}
