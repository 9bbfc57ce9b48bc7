/*
 * Contract for session credentials; login and turnPassword return null unless overridden.
 */
package dalvirex.wewe.data.repository.sesion.model

interface ISession {
    fun accessToken(): String
    fun refreshToken(): String
    fun login(): String? = null
    fun turnPassword(): String? = null
}
