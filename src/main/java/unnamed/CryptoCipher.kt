/*
 * Declares a string cipher that encrypts and decrypts nullable text, and either direction may
 * throw CryptoFailedException.
 */
package unnamed

import com.sysato.networklib.exception.CryptoFailedException

interface CryptoCipher {
    @Throws(CryptoFailedException::class)
    fun encrypt(plainText: String?): String?

    @Throws(CryptoFailedException::class)
    fun decrypt(cipherText: String?): String?
}
