/*
 * Round-trips the app's crypto services without Android. It covers an AES key sent under RSA, text
 * and a 2.5 MB file under AES, a private key handed over under a key derived from a code with
 * pbkdf2, and stable password hashing. Most of the checks also confirm that a wrong key fails or
 * gives a different result.
 */
package dalvirex.wewe.data.crypto.rsa

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Base64
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CryptoTest {
    private val keys = KeyGeneratorService()
    private val crypto = EncryptionService()

    @Test
    fun chatKeyTravelsWithRsa() {
        val pair = keys.generateRSAKeyPair()
        val publicKey = keys.stringToPublicKey(keys.publicKeyToString(pair.public))
        val privateKey = keys.stringToPrivateKey(keys.privateKeyToString(pair.private))
        val aes = keys.generateAESKey()
        val sent = crypto.encryptStringWithPublicKey(keys.aesToString(aes), publicKey)
        val received = keys.stringToAes(crypto.decryptStringWithPrivateKey(sent, privateKey))
        assertArrayEquals(aes.encoded, received.encoded)
        val stranger = keys.generateRSAKeyPair().private
        // RSA decryption with another key may throw or return different text, so either outcome
        // passes.
        assertTrue(runCatching { crypto.decryptStringWithPrivateKey(sent, stranger) }
            .let { it.isFailure || it.getOrNull() != keys.aesToString(aes) })
    }

    @Test
    fun textAndFilesRoundTrip() {
        val aes = keys.generateAESKey()
        val text = crypto.encryptAES("Привіт, wewe", aes)
        assertEquals("Привіт, wewe", crypto.decryptAES(text, keys.stringToAes(keys.aesToString(aes))))
        assertTrue(runCatching { crypto.decryptAES(text, keys.generateAESKey()) }.isFailure)

        // 2,500,000 bytes whose values cycle from 0 to 250.
        val data = ByteArray(2_500_000) { (it % 251).toByte() }
        val encrypted = crypto.encryptFile(ByteArrayInputStream(data), aes)
        val out = ByteArrayOutputStream()
        // encryptFile returns a File. It is streamed back through decryptFileStream and deleted
        // once compared.
        encrypted.inputStream().use { crypto.decryptFileStream(it, out, aes) }
        assertArrayEquals(data, out.toByteArray())
        encrypted.delete()
    }

    @Test
    fun newDeviceGetsThePrivateKeyFromTheCode() {
        val pair = keys.generateRSAKeyPair()
        val code = "K7QM2ZP9XA4T"
        // old device
        val sent = crypto.encryptAES(crypto.privateKeyToPEM(pair.private), keys.pbkdf2(code)!!)
        // new device, the same code typed in
        val pem = crypto.aesForPrivateKeyDecrypt(Base64.getDecoder().decode(sent), keys.pbkdf2(code)!!)
        // The decrypted bytes are PEM text, and extractBase64Key of that text must equal the
        // privateKeyToString form.
        assertEquals(keys.privateKeyToString(pair.private), crypto.extractBase64Key(pem.toString(Charsets.UTF_8)))
        assertTrue(runCatching {
            // A code that differs only in its last character must fail to decrypt.
            crypto.aesForPrivateKeyDecrypt(Base64.getDecoder().decode(sent), keys.pbkdf2("K7QM2ZP9XA4U")!!)
        }.isFailure)
    }

    @Test
    fun passwordHashIsStable() {
        assertEquals(keys.hashString("Secret#Pass123"), keys.hashString("Secret#Pass123"))
        assertNotEquals(keys.hashString("Secret#Pass123"), keys.hashString("Secret#Pass124"))
    }
}
