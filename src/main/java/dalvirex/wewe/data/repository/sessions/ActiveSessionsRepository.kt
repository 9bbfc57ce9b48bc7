/*
 * Declares suspend operations to fetch the active sessions and to send a push token update; either
 * call may return null.
 */
package dalvirex.wewe.data.repository.sessions

import dalvirex.wewe.data.network.model.session.ActiveSessionsResponse
import dalvirex.wewe.data.network.model.session.PushTokenUpdate
import dalvirex.wewe.data.network.model.session.PushTokenUpdateResponse

interface ActiveSessionsRepository {
        suspend fun getSessions(): ActiveSessionsResponse?
        suspend fun updatePushToken(pushTokenUpdate: PushTokenUpdate): PushTokenUpdateResponse?
    }
