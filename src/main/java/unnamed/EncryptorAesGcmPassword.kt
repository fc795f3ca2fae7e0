/*
 * Encrypts and decrypts text with AES-GCM under a key derived from a password and a fresh random
 * salt, packing everything into one Base64 string. encrypt lays out the 12-byte IV, then the
 * 16-byte salt, then the ciphertext with its tag. decrypt reads these fields back in the same
 * order and with the same lengths, so the constants below must match on both sides. Random bytes
 * and key derivation come from CryptoUtils. decrypt catches any failure, passes it with the member
 * id and the input to AsrNewRelicEvent, and returns an empty string.
 */
package unnamed

import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

class EncryptorAesGcmPassword {

    companion object {

        /**
         * Used to read the Base64 input and the decrypted bytes; encrypt takes raw bytes, so the
         * caller picks the plaintext encoding.
         */
        val UTF_8: Charset = StandardCharsets.UTF_8
        private const val ENCRYPT_ALGO = "AES/GCM/NoPadding"
        /**
         * GCM appends a tag of this many bits (16 bytes) to every ciphertext, which decrypt checks
         * before returning any plaintext.
         */
        const val TAG_LENGTH_BIT = 128 // must be one of {128, 120, 112, 104, 96}
        const val  IV_LENGTH_BYTE = 12
        const val  SALT_LENGTH_BYTE = 16

        @Throws(Exception::class)
        // pText the plain text to encrypt
        fun encrypt(pText: ByteArray, password: String): String {

            // 16 bytes salt
            val salt = CryptoUtils.getRandomNonce(SALT_LENGTH_BYTE)

            // GCM recommended 12 bytes iv
            val iv = CryptoUtils.getRandomNonce(IV_LENGTH_BYTE)

            // secret key from password
            val aesKeyFromPassword = CryptoUtils.getAESKeyFromPassword(password.toCharArray(), salt)

            val cipher: Cipher = Cipher.getInstance(ENCRYPT_ALGO)

            // AES-GCM needs GCMParameterSpec
            cipher.init(Cipher.ENCRYPT_MODE, aesKeyFromPassword, GCMParameterSpec(TAG_LENGTH_BIT, iv))

            // doFinal returns the ciphertext with the 16-byte tag appended. For 5 plaintext bytes
            // that is 21 bytes, so the packed buffer holds 12 + 16 + 21 = 49 bytes and encodes to
            // 68 Base64 characters.
            val cipherText = cipher.doFinal(pText)

            // prefix IV and Salt to cipher text
            val cipherTextWithIvSalt = ByteBuffer.allocate(iv.size + salt.size + cipherText.size)
                .put(iv)
                .put(salt)
                .put(cipherText)
                .array()

            // string representation, base64, send this string to other for decryption.
            return Base64.getEncoder().encodeToString(cipherTextWithIvSalt)

        }

        @Throws(Exception::class)
        fun decrypt(cText: String, password: String): String {
            return try {
                // An input shorter than 28 decoded bytes makes the get calls below throw, which
                // the catch turns into an empty result.
                val decode = Base64.getDecoder().decode(cText.toByteArray(UTF_8))

                val cipherTextWithIvSalt = ByteBuffer.wrap(decode)

                // get IV and salt
                val iv = ByteArray(IV_LENGTH_BYTE)
                cipherTextWithIvSalt.get(iv)
                val salt = ByteArray(SALT_LENGTH_BYTE)
                cipherTextWithIvSalt.get(salt)

                // Whatever follows the first 28 bytes is taken as ciphertext plus tag.
                val cipherText = ByteArray(cipherTextWithIvSalt.remaining())
                cipherTextWithIvSalt.get(cipherText)

                // get back the aes key from the same password and salt
                val aesKeyFromPassword = CryptoUtils.getAESKeyFromPassword(password.toCharArray(), salt)

                val cipher = Cipher.getInstance(ENCRYPT_ALGO)
                cipher.init(Cipher.DECRYPT_MODE, aesKeyFromPassword, GCMParameterSpec(TAG_LENGTH_BIT, iv))
                // Throws if the password, salt, IV or data differ from what encrypt used, because
                // the tag no longer verifies.
                val plainText = cipher.doFinal(cipherText)


                String(plainText, UTF_8)
            } catch (e:Exception){
                e.printStackTrace()

                // The empty string returned below cannot be told apart from a genuinely empty
                // plaintext.
                AsrNewRelicEvent.traceHandledException(e, CommonUtility.eventDataCheck(
                    hashMapOf(
                        "memberId" to UserInfoSingleTon.getInfo().profile.memberId.toString(),
                        "encryptedData" to cText
                    )
                ))
                ""
            }

        }
    }
}
