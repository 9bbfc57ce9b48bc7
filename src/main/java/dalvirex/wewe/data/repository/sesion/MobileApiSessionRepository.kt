/*
 * Declares the session store for tokens and login data, a key session, the current user and chat
 * ids, and server and code info. It also declares calls for clearing stored data and checking
 * whether a user is logged in.
 */
package dalvirex.wewe.data.repository.sesion

import dalvirex.wewe.data.network.model.server.ServerInfo
import dalvirex.wewe.data.repository.sesion.model.IKeySession
import dalvirex.wewe.data.repository.sesion.model.ISession
import dalvirex.wewe.ui.main.fragment.settings.device.model.CodeInfo

interface MobileApiSessionRepository {
    fun loadSessionInfo(): ISession
    fun saveSessionInfo(session: ISession): ISession

    fun loadKey(): IKeySession
    fun saveKey(keySession: IKeySession)
    fun clearKey()
    fun clear()

    fun setCurrentUser(id: Int)
    fun getCurrentUser(): Int

    fun setCurrentChatId(id: Int)

    fun getCurrentChatId(): Int

    fun setServerInfo(serverInfo: ServerInfo)

    fun getServerInfo(): ServerInfo?

    fun setCodeInfo(codeInfo: CodeInfo)
    fun getCodeInfo(): CodeInfo?

    fun getServerCode(): String

    fun isLogin(): Boolean
}
