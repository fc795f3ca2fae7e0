/*
 * Builds a token-refresh request: RefreshTokenInput is serialized to JSON, space-padded, encoded,
 * wrapped in a JWT and passed with the encoded body to CprvRepository.
 */
package com.norrotor.asr.business.login

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norrotor.asr.configs.utils.EncryptionUtils
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.services.odx.CprvRepository
import java.nio.charset.Charset
import retrofit2.Call

class RefreshTokenModel {

    fun refreshToken(token: String, refreshToken: String): Call<JsonObject> {
        val refreshTokenInput = RefreshTokenInput()
        refreshTokenInput.action = "refreshToken"
        refreshTokenInput.token = token
        refreshTokenInput.refreshToken= refreshToken

        //request body
        val gson = Gson()
        val tokenInput: String = gson.toJson(refreshTokenInput)
        val data = tokenInput.toByteArray(Charset.forName("UTF-8"))
        // pad the JSON to a multiple of the 16-byte block size before encoding
        val pad = 16 - data.size.rem(16)

        // For example, a 37-byte JSON gets 11 spaces and becomes 48, while a 32-byte JSON gains a
        // full 16 because pad is never 0.
        val encryptInput = tokenInput.padEnd(data.size + pad, ' ')

        val jwtToken = JwtToken()
        val encodedInput = EncryptionUtils().encode(encryptInput)
        // The JWT is built from the same encoded body that is sent beside it.
        val jwt = jwtToken.getToken(encodedInput,"")

        // The Retrofit Call is returned unexecuted, so the caller must execute or enqueue it.
        return CprvRepository.refreshToken(jwt, "asr_app_api", encodedInput)

    }
}
