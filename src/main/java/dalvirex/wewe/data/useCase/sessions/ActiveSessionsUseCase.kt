/*
 * Contract for listing active sessions and updating the push token; both calls suspend and may
 * return null rather than a response.
 */
package dalvirex.wewe.data.useCase.sessions

import dalvirex.wewe.data.network.model.session.ActiveSessionsResponse
import dalvirex.wewe.data.network.model.session.PushTokenUpdate
import dalvirex.wewe.data.network.model.session.PushTokenUpdateResponse

interface ActiveSessionsUseCase {
    suspend fun getSessions(): ActiveSessionsResponse?
    suspend fun updatePushToken(pushTokenUpdate: PushTokenUpdate): PushTokenUpdateResponse?
}
