/*
 * Persists session state in two SharedPreferences instances. A private one holds tokens, login
 * data, the key session and server and code info, and a public one holds the current user and chat
 * ids. Objects are stored as Gson JSON and read back through a reified helper. Every write uses
 * apply(), which updates memory at once and writes to disk in the background.
 */
package dalvirex.wewe.data.repository.sesion

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import javax.inject.Named
import dalvirex.wewe.data.network.model.server.ServerInfo
import dalvirex.wewe.data.repository.sesion.model.GsonSession
import dalvirex.wewe.data.repository.sesion.model.IKeySession
import dalvirex.wewe.data.repository.sesion.model.ISession
import dalvirex.wewe.data.repository.sesion.model.KeySession
import dalvirex.wewe.ui.main.fragment.settings.device.model.CodeInfo

class   SharedPreferencesMobileApiSessionRepository @Inject constructor(
@Named(PRIVATE) private val preferences: SharedPreferences,
    @Named(PUBLIC) private val publicPreferences: SharedPreferences,
    private val gson: Gson
) : MobileApiSessionRepository{
    
    override fun loadSessionInfo(): ISession {
        // Missing tokens read as "", with the elvis operator covering the nullable return type of
        // getString; login and TURN password stay null when absent.
        val refreshToken: String = preferences.getString(REFRESH, "")?:""
        val accessToken: String = preferences.getString(ACCESS, "")?:""
        return GsonSession(
            accessToken = accessToken,
            refreshToken = refreshToken,
            login = preferences.getString(USER_LOGIN, null),
            turnPassword = preferences.getString(TURN_PASSWORD, null))
    }

    override fun saveSessionInfo(session: ISession): ISession{
        with(preferences.edit()) {
            putString(REFRESH,session.refreshToken())
            putString(ACCESS, session.accessToken())
            // A session with the tokens alone (a refresh) keeps the stored login and TURN password
            session.login()?.let { putString(USER_LOGIN, it) }
            session.turnPassword()?.let { putString(TURN_PASSWORD, it) }
            apply()
        }
        // The same object is returned, not a reloaded copy, so a caller may see null login fields
        // even while older values remain stored.
        return session
    }

    override fun loadKey(): IKeySession {
        val json = preferences.getString(KEY_INFO,"")
        // With no stored key the default "" reaches Gson, which yields null for empty input, so a
        // key session of two empty strings is returned instead of null.
        return fromJson<KeySession>(json) ?: KeySession("", "")
    }

    override fun saveKey(keySession: IKeySession) {
        with(preferences.edit()) {
            putString(KEY_INFO, gson.toJson(keySession))
            apply()
        }
    }

    override fun clearKey() {
        with(preferences.edit()) {
            remove(KEY_INFO)
            apply()
        }
    }
    override fun clear() {
        // Only the private store is cleared; the current user and chat ids in the public store
        // survive this call.
        preferences.edit().clear().apply()
    }
    override fun setCurrentUser(id: Int) {
        with(publicPreferences.edit()) {
            putInt(CURRENT_ID, id)
            apply()
        }
    }

    override fun getCurrentUser(): Int {
         // -1 stands for no user set, and the message repository passes this value unchanged to
         // its paged chat source.
         return publicPreferences.getInt(CURRENT_ID, -1)

    }
    override fun setCurrentChatId(id: Int) {
        with(publicPreferences.edit()) {
            putInt(CURRENT_CHAT_ID, id)
            apply()
        }
    }

    override fun getCurrentChatId(): Int {
        return publicPreferences.getInt(CURRENT_CHAT_ID, -1)

    }

    override fun setServerInfo(serverInfo: ServerInfo) {
        with(preferences.edit()) {
            val server = gson.toJson(serverInfo)
            putString(SERVER_INFO, server)
            apply()
        }
    }

    override fun getServerInfo(): ServerInfo? {
        val json = preferences.getString(SERVER_INFO,"")
        return fromJson<ServerInfo>(json)
    }

    override fun setCodeInfo(codeInfo: CodeInfo) {
        with(preferences.edit()) {
            val code = gson.toJson(codeInfo)
            putString(CODE_INFO, code)
            apply()
        }
    }

    override fun getCodeInfo(): CodeInfo? {
        val json = preferences.getString(CODE_INFO,"")
        return fromJson<CodeInfo>(json)
    }

    // "" before a server is chosen, so callers can pass it on as a column value.
    override fun getServerCode(): String {
        return getServerInfo()?.code ?: ""
    }

    /**
     * Login and registration store the tokens, and logout clears them.
     */
    override fun isLogin(): Boolean {
        // Only the access token is checked, so a stored refresh token alone does not count as
        // logged in.
        return !preferences.getString(ACCESS, "").isNullOrEmpty()

    }

    /**
     * The reified type lets TypeToken capture T at each call site so Gson builds the right class;
     * a null string gives null without calling Gson.
     */
    private inline fun <reified T> fromJson(json: String?): T? {
        return json?.let {
            gson.fromJson<T>(it, object : TypeToken<T>() {}.type)
        }
    }
}
/**
 * These are the keys for stored values, and PUBLIC and PRIVATE name the two injected preference
 * instances. Changing any string leaves values saved under the old one unread.
 */
const val CODE_INFO = "svxvdd[[f"
const val SERVER_INFO = "svxvdd[[ccxcvxcfsdf"
const val REFRESH = "sfsdf"
const val ACCESS = "safasdf"
const val TURN_PASSWORD = "ssuwmckafasdf"
const val USER_LOGIN = "ssuwmclgnasdf"
const val KEY_INFO = "svxvddkysasdf"
const val PUBLIC = "safasdffddfgdfhghfg"
const val PRIVATE = "svxvxcvxcfsdf"
const val LOGIN = "safasgidmdf"
const val CURRENT_ID = "safasssdffddfgdfhghfg"
const val CURRENT_CHAT_ID = "safg"
