/*
 * Holds one session's access and refresh tokens plus an optional login and turn password, exposing
 * each through the ISession accessors; both optional fields default to null.
 */
package dalvirex.wewe.data.repository.sesion.model

data class GsonSession(
    val accessToken: String,
    val refreshToken: String,
    val login: String? = null,
    val turnPassword: String? = null
) : ISession {
    override fun accessToken(): String {
        return accessToken
    }

    override fun refreshToken(): String {
        return refreshToken

    }

    override fun login(): String? {
        return login
    }

    override fun turnPassword(): String? {
        return turnPassword
    }
}
