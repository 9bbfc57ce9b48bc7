/*
 * Contract for looking up a server's ServerInfo by its string id.
 */
package dalvirex.wewe.data.useCase.server

import dalvirex.wewe.data.network.model.server.ServerInfo

interface ServerUseCase {
    suspend fun getServerInfoById(serverId: String): ServerInfo
}
