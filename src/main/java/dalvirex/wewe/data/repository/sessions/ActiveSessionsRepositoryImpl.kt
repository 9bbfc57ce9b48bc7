/*
 * Implements ActiveSessionsRepository by forwarding each call unchanged to the injected
 * NetworkManager, so a null result or any thrown exception reaches the caller straight from it.
 */
package dalvirex.wewe.data.repository.sessions

import dalvirex.wewe.data.network.manager.NetworkManager
import dalvirex.wewe.data.network.model.session.ActiveSessionsResponse
import dalvirex.wewe.data.network.model.session.PushTokenUpdate
import dalvirex.wewe.data.network.model.session.PushTokenUpdateResponse

class ActiveSessionsRepositoryImpl(private val networkManager: NetworkManager) :
        ActiveSessionsRepository {
        override suspend fun getSessions(): ActiveSessionsResponse? {
            return networkManager.getSessions()
        }

        /**
         * Passes the caller's update object through as is; nothing is checked here.
         */
        override suspend fun updatePushToken(pushTokenUpdate: PushTokenUpdate): PushTokenUpdateResponse? {
            return networkManager.updatePushToken(pushTokenUpdate)
        }

    }
