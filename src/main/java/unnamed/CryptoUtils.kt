/*
 * Derives 256-bit AES keys from a password and salt using PBKDF2 with HMAC-SHA256, and fills new
 * byte arrays of any requested length from one shared SecureRandom.
 */
package unnamed

import java.security.SecureRandom
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

object CryptoUtils {

    private const val KEY_ALGO = "PBKDF2WithHmacSHA256"
    private const val ITERATIONS = 65536
    private const val KEY_LENGTH_BIT = 256

    private val secureRandom = SecureRandom()

    fun getRandomNonce(numBytes: Int): ByteArray {
        val nonce = ByteArray(numBytes)
        secureRandom.nextBytes(nonce)
        return nonce
    }

    @Throws(Exception::class)
    fun getAESKeyFromPassword(password: CharArray, salt: ByteArray): SecretKey {
        val factory = SecretKeyFactory.getInstance(KEY_ALGO)
        // The password, salt, iteration count and bit length all go into one spec; the same
        // password and salt always give the same key.
        val spec = PBEKeySpec(password, salt, ITERATIONS, KEY_LENGTH_BIT)
        // The derived bytes are rewrapped under the name AES so cipher code accepts them as an AES
        // key of 32 bytes.
        return SecretKeySpec(factory.generateSecret(spec).encoded, "AES")
    }
}
