package dalvirex.wewe.data.crypto.rsa

import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * RSA for chat keys, AES-GCM for texts (Base64 of IV + cipher text) and AES-CBC for files
 * (IV + cipher text, streamed).
 */
class EncryptionService {

    fun encryptStringWithPublicKey(data: String, publicKey: PublicKey): String {
        val cipher = Cipher.getInstance(RSA_TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        return Base64.getEncoder().encodeToString(cipher.doFinal(data.toByteArray(Charsets.UTF_8)))
    }

    fun decryptStringWithPrivateKey(dataToDecrypt: String, privateKey: PrivateKey): String {
        val cipher = Cipher.getInstance(RSA_TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, privateKey)
        return String(cipher.doFinal(Base64.getDecoder().decode(dataToDecrypt)), Charsets.UTF_8)
    }

    fun encryptAES(data: String, secretKey: SecretKey): String =
        Base64.getEncoder().encodeToString(encryptBytes(data.toByteArray(Charsets.UTF_8), secretKey))

    fun encryptAES(data: String, key: ByteArray): String = encryptAES(data, SecretKeySpec(key, AES))

    fun decryptAES(data: String, secretKey: SecretKey): String =
        String(decryptBytes(Base64.getDecoder().decode(data), secretKey), Charsets.UTF_8)

    /**
     * Inverse of [encryptAES] with a byte-array key, on the already Base64-decoded bytes.
     */
    fun aesForPrivateKeyDecrypt(data: ByteArray, key: ByteArray): ByteArray =
        decryptBytes(data, SecretKeySpec(key, AES))

    fun privateKeyToPEM(privateKey: PrivateKey): String {
        val body = Base64.getMimeEncoder(64, "\n".toByteArray()).encodeToString(privateKey.encoded)
        return "$PEM_BEGIN\n$body\n$PEM_END"
    }

    /**
     * The Base64 body of a PEM private key (as made by [privateKeyToPEM]) on one line; null when
     * the text is no such PEM.
     */
    fun extractBase64Key(pem: String): String? {
        if (!pem.contains(PEM_BEGIN) || !pem.contains(PEM_END)) return null
        return pem.substringAfter(PEM_BEGIN).substringBefore(PEM_END).filterNot { it.isWhitespace() }
    }

    /**
     * Encrypts the stream into a temporary file (IV first), closing the stream.
     */
    fun encryptFile(inputStream: InputStream, secretKey: SecretKey): File {
        val iv = ByteArray(CBC_IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(FILE_TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(iv))
        val file = File.createTempFile("enc", null)
        file.outputStream().use { output ->
            output.write(iv)
            CipherOutputStream(output, cipher).use { inputStream.use { input -> input.copyTo(it) } }
        }
        return file
    }

    /**
     * Decrypts a stream written by [encryptFile] into the output stream.
     */
    fun decryptFileStream(inputStream: InputStream, outputStream: OutputStream, secretKey: SecretKey) {
        val iv = ByteArray(CBC_IV_SIZE)
        var read = 0
        while (read < iv.size) {
            val n = inputStream.read(iv, read, iv.size - read)
            if (n < 0) throw IllegalArgumentException("Encrypted file is too short")
            read += n
        }
        val cipher = Cipher.getInstance(FILE_TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv))
        CipherInputStream(inputStream, cipher).use { it.copyTo(outputStream) }
        outputStream.flush()
    }

    private fun encryptBytes(data: ByteArray, secretKey: SecretKey): ByteArray {
        val iv = ByteArray(GCM_IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(AES_TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, GCMParameterSpec(GCM_TAG_BITS, iv))
        return iv + cipher.doFinal(data)
    }

    private fun decryptBytes(data: ByteArray, secretKey: SecretKey): ByteArray {
        val cipher = Cipher.getInstance(AES_TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(GCM_TAG_BITS, data, 0, GCM_IV_SIZE))
        return cipher.doFinal(data, GCM_IV_SIZE, data.size - GCM_IV_SIZE)
    }

    private companion object {
        const val AES = "AES"
        const val RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding"
        const val AES_TRANSFORMATION = "AES/GCM/NoPadding"
        const val FILE_TRANSFORMATION = "AES/CBC/PKCS5Padding"
        const val GCM_IV_SIZE = 12
        const val GCM_TAG_BITS = 128
        const val CBC_IV_SIZE = 16
        const val PEM_BEGIN = "-----BEGIN PRIVATE KEY-----"
        const val PEM_END = "-----END PRIVATE KEY-----"
    }
}
