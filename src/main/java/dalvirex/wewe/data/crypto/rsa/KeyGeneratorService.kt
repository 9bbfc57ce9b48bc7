package dalvirex.wewe.data.crypto.rsa

import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Makes and (de)serialises the keys: RSA pairs for users, AES keys for chats. Keys travel as
 * Base64 strings (X.509 for public, PKCS#8 for private, raw bytes for AES).
 */
class KeyGeneratorService {

    fun generateRSAKeyPair(): KeyPair {
        val generator = KeyPairGenerator.getInstance(RSA)
        generator.initialize(RSA_KEY_SIZE)
        return generator.generateKeyPair()
    }

    fun publicKeyToString(publicKey: PublicKey): String =
        Base64.getEncoder().encodeToString(publicKey.encoded)

    fun privateKeyToString(privateKey: PrivateKey): String =
        Base64.getEncoder().encodeToString(privateKey.encoded)

    fun stringToPublicKey(publicKey: String): PublicKey =
        KeyFactory.getInstance(RSA).generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)))

    fun stringToPrivateKey(privateKey: String): PrivateKey =
        KeyFactory.getInstance(RSA).generatePrivate(PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey)))

    fun generateAESKey(): SecretKey {
        val generator = KeyGenerator.getInstance(AES)
        generator.init(AES_KEY_SIZE)
        return generator.generateKey()
    }

    fun aesToString(secretKey: SecretKey): String =
        Base64.getEncoder().encodeToString(secretKey.encoded)

    fun stringToAes(key: String): SecretKey =
        SecretKeySpec(Base64.getDecoder().decode(key), AES)

    /**
     * SHA-256 of the text as lower-case hex: the same password always gives the same hash.
     */
    fun hashString(input: String): String =
        MessageDigest.getInstance("SHA-256").digest(input.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    /**
     * Derives an AES key from a code that two devices share. The salt is the SHA-256 of the code
     * itself, so both sides derive the same key without exchanging anything else. Null on failure.
     */
    fun pbkdf2(password: String): ByteArray? = runCatching {
        val salt = MessageDigest.getInstance("SHA-256").digest(password.toByteArray(Charsets.UTF_8))
        val spec = PBEKeySpec(password.toCharArray(), salt, PBKDF2_ITERATIONS, AES_KEY_SIZE)
        SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
    }.getOrNull()

    private companion object {
        const val RSA = "RSA"
        const val AES = "AES"
        const val RSA_KEY_SIZE = 2048
        const val AES_KEY_SIZE = 256
        const val PBKDF2_ITERATIONS = 10000
    }
}
