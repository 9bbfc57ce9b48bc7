package dalvirex.wewe.data.repository.sesion.model

/**
 * Holds a public/private key pair as plain strings.
 */
interface IKeySession {
    //Public key
    fun public_(): String

    //Private key
    fun private_(): String
}
