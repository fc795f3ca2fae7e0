/*
 * Builds compact JWT strings of the form header.payload.signature, signed with HMAC-SHA256. Both
 * public methods go through basePayload, which records the issuer, the issue time in seconds and a
 * SHA-256 hex digest of the given body, and then through sign. getOdxToken adds a token claim and
 * always signs with SIGNING_SECRET, while getToken signs with the supplied key. A new timestamp is
 * taken on each call, so the same body gives different tokens in different seconds.
 */
package com.norrotor.asr.configs.utils

import com.google.gson.JsonObject
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class JwtToken {

    companion object {
        private const val HMAC_ALGO = "HmacSHA256"
        private const val ISSUER = "asr_app_api"
        private const val SIGNING_SECRET = "asr_app_api_jwt_signing_secret_v1"
        private const val HEADER = "{\"alg\":\"HS256\",\"typ\":\"JWT\"}"
    }

    fun getToken(data: String, key: String): String {
        val payload = basePayload(data)
        // An empty key falls back to SIGNING_SECRET.
        return sign(payload, if (key.isNotEmpty()) key else SIGNING_SECRET)
    }

    fun getOdxToken(body: String, token: String?): String {
        val payload = basePayload(body)
        // A null token is written as an empty string, so the claim is always present.
        payload.addProperty("token", token ?: "")
        return sign(payload, SIGNING_SECRET)
    }

    private fun basePayload(data: String): JsonObject {
        val payload = JsonObject()
        payload.addProperty("iss", ISSUER)
        // Integer division drops the milliseconds, as the JWT iat claim expects whole seconds; for
        // example, 1234567 ms gives 1234.
        payload.addProperty("iat", System.currentTimeMillis() / 1000)
        // Only the digest of the body goes into the payload, not the body itself.
        payload.addProperty("hash", sha256Hex(data))
        return payload
    }

    private fun sign(payload: JsonObject, secret: String): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        // Header and payload are each Base64url-encoded without padding and joined by a dot. The
        // MAC is computed over exactly that string and appended after a second dot.
        val unsigned = encoder.encodeToString(HEADER.toByteArray(StandardCharsets.UTF_8)) + "." +
                encoder.encodeToString(payload.toString().toByteArray(StandardCharsets.UTF_8))
        val mac = Mac.getInstance(HMAC_ALGO)
        mac.init(SecretKeySpec(secret.toByteArray(StandardCharsets.UTF_8), HMAC_ALGO))
        return unsigned + "." + encoder.encodeToString(mac.doFinal(unsigned.toByteArray(StandardCharsets.UTF_8)))
    }

    private fun sha256Hex(data: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(data.toByteArray(StandardCharsets.UTF_8))
        // Each byte becomes two lowercase hex digits, with negative bytes shown as their unsigned
        // value, so the result is always 64 characters.
        return digest.joinToString("") { "%02x".format(it) }
    }
}
