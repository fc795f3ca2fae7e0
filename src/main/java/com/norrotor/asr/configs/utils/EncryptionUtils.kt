/*
 * Offers two separate schemes. encode returns URL-safe Base64 of an AES/CBC encryption under the
 * fixed gateway key and IV. encrypt and decrypt hand the string to EncryptorAesGcmPassword with a
 * fixed local-store password. No state is kept between calls.
 */
package com.norrotor.asr.configs.utils

import java.nio.charset.StandardCharsets
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import unnamed.EncryptorAesGcmPassword

class EncryptionUtils {

    companion object {
        private const val GATEWAY_ALGO = "AES/CBC/NoPadding"
        private const val GATEWAY_KEY = "asrAppApi#CprvGateway@AesKey2024"
        private const val GATEWAY_IV = "asrCprvIv#16byte"
        private const val BLOCK_SIZE = 16
        private const val LOCAL_STORE_PASSWORD = "asr_local_store_password_v1"
    }

    fun encode(input: String): String {
        var bytes = input.toByteArray(StandardCharsets.UTF_8)
        // NoPadding needs input in whole 16-byte blocks, so the UTF-8 bytes are padded with
        // spaces. For example, 20 bytes gain 12 spaces to reach 32, while 32 bytes gain none. The
        // trailing spaces become part of the encrypted text.
        if (bytes.size % BLOCK_SIZE != 0) {
            bytes = bytes + ByteArray(BLOCK_SIZE - bytes.size % BLOCK_SIZE) { ' '.code.toByte() }
        }
        // A fresh Cipher is created and initialised on every call, so calls never share cipher
        // state.
        val cipher = Cipher.getInstance(GATEWAY_ALGO)
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(GATEWAY_KEY.toByteArray(StandardCharsets.US_ASCII), "AES"),
            IvParameterSpec(GATEWAY_IV.toByteArray(StandardCharsets.US_ASCII))
        )
        // Uses the URL-safe alphabet with no trailing = signs, so the result can go into a URL or
        // header without escaping.
        return Base64.getUrlEncoder().withoutPadding().encodeToString(cipher.doFinal(bytes))
    }

    fun encrypt(value: String): String {
        return EncryptorAesGcmPassword.encrypt(value.toByteArray(StandardCharsets.UTF_8), LOCAL_STORE_PASSWORD)
    }

    fun decrypt(value: String): String {
        // An empty value returns an empty string without calling the decryptor.
        if (value.isEmpty()) return ""
        return EncryptorAesGcmPassword.decrypt(value, LOCAL_STORE_PASSWORD)
    }
}
