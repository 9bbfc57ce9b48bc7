/*
 * Pairs a public and a private key string, each returned unchanged by the IKeySession accessors.
 */
package dalvirex.wewe.data.repository.sesion.model

data class KeySession(val `public`:String,val `private`:String):IKeySession {
    override fun public_(): String {
        return `public`
    }

    override fun private_(): String {
        return `private`
    }

}
