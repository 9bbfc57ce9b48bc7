/*
 * Fetches ServerInfo by id by delegating straight to NetworkManager; whatever that call returns or
 * throws reaches the caller unchanged.
 */
package dalvirex.wewe.data.useCase.server

import dalvirex.wewe.data.network.manager.NetworkManager
import dalvirex.wewe.data.network.model.server.ServerInfo

class ServerUseCaseImpl(private val networkManager: NetworkManager) : ServerUseCase {
    override suspend fun getServerInfoById(serverId: String): ServerInfo {
        return networkManager.getServerInfoById(serverId)
    }
}
