/*
 * Compresses UTF-8 text with gzip, encrypts it with AES in CBC mode with PKCS5 padding under the
 * UTF-8 bytes of aesKey, and returns the Base64 IV and the Base64 ciphertext joined by a colon.
 * Decrypt reverses each step in the opposite order. Each encrypt call draws a new random IV, so
 * equal inputs give different outputs. Null or empty input is returned unchanged, and any other
 * failure is logged and rethrown as CryptoFailedException.
 */
package unnamed

import android.util.Base64
import android.util.Log

import com.sysato.networklib.exception.CryptoFailedException

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import java.security.SecureRandom
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The UTF-8 byte length of aesKey must be 16, 24 or 32, the AES key sizes; any other length makes
 * cipher init throw, and encrypt and decrypt wrap that in CryptoFailedException.
 */
class AesGzipCipher(
    private var aesKey: String = "YOUR_AES_KEY_16B"
) : CryptoCipher {
    companion object

    /**
     * One generator is kept for the instance and reused for every IV.
     */
    private val random = SecureRandom()

    private fun aesEncrypt(data: ByteArray, key: ByteArray, iv: ByteArray): ByteArray {
        return aes(data, key, iv, Cipher.ENCRYPT_MODE)
    }

    private fun aesDecrypt(data: ByteArray, key: ByteArray, iv: ByteArray): ByteArray {
        return aes(data, key, iv, Cipher.DECRYPT_MODE)
    }

    private fun aesEncrypt(data: ByteArray, key: ByteArray): ByteArray {
        return aes(data, key, Cipher.ENCRYPT_MODE)
    }

    private fun aesDecrypt(data: ByteArray, key: ByteArray): ByteArray {
        return aes(data, key, Cipher.DECRYPT_MODE)
    }

    private fun aes(data: ByteArray, key: ByteArray, mode: Int): ByteArray {
        val skeySpec = SecretKeySpec(key, "AES")
        val cipher = Cipher.getInstance("AES")
        cipher.init(mode, skeySpec)
        return cipher.doFinal(data)
    }

    private fun aes(data: ByteArray, key: ByteArray, iv: ByteArray, mode: Int): ByteArray {
        val skeySpec = SecretKeySpec(key, "AES")
        val ivSpec = IvParameterSpec(iv)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(mode, skeySpec, ivSpec)
        return cipher.doFinal(data)
    }

    /**
     * 16 bytes matches the AES block size, which CBC requires for its IV.
     */
    private fun generateIV(): ByteArray {
        val iv = ByteArray(16)
        random.nextBytes(iv)
        return iv
    }

    @Throws(CryptoFailedException::class)
    override fun encrypt(plainText: String?): String? {
        if (plainText.isNullOrEmpty()) return plainText
        try {
            val bos = ByteArrayOutputStream()
            val os = GZIPOutputStream(bos)
            os.write(plainText.toByteArray(Charset.forName("UTF-8")))
            // Closing before reading bos writes the gzip trailer; reading first would give a
            // truncated stream that decrypt cannot inflate.
            os.close()
            val iv = generateIV()

            val key = aesKey.toByteArray(Charsets.UTF_8)
            val encryptedBytes = aesEncrypt(bos.toByteArray(), key, iv)
            val encryptedBase64 = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
            val ivEncodeStr = Base64.encodeToString(iv, Base64.NO_WRAP)
            // Base64 output contains no colon, so the colon marks the end of the IV without
            // ambiguity.
            return "$ivEncodeStr:$encryptedBase64"
        } catch (e: Exception) {
            Log.e(AesGzipCipher::class.java.simpleName, String.format("Encrypt plain text failed, due to: %s", e.message))
            throw CryptoFailedException(e)
        }
    }

    override fun decrypt(cipherText: String?): String? {
        if (cipherText.isNullOrEmpty()) return cipherText

        try {
            // Only parts 0 and 1 are read; text without a colon fails on split[1] and ends up as
            // CryptoFailedException.
            val split = cipherText.split(":".toRegex()).toTypedArray()
            val iv = Base64.decode(split[0], Base64.DEFAULT)
            val bytes = Base64.decode(split[1], Base64.DEFAULT)
            val key = aesKey.toByteArray(Charsets.UTF_8)
            val decryptedData = aesDecrypt(bytes, key, iv)
            val outputStream = ByteArrayOutputStream()
            val inputStream = ByteArrayInputStream(decryptedData)
            val gis = GZIPInputStream(inputStream)

            // Inflates in 512-byte chunks until read returns -1 at the end of the stream.
            val arr = ByteArray(512)
            while (true) {
                val length = gis.read(arr)
                if (length < 0) {
                    break
                }
                outputStream.write(arr, 0, length)
            }
            gis.close()
            return outputStream.toString("UTF-8")
        } catch (e: Exception) {
            Log.e(AesGzipCipher::class.java.simpleName, String.format("Decrypt cipher text failed, due to: %s", e.message))
            throw CryptoFailedException(e)
        }
    }
}
