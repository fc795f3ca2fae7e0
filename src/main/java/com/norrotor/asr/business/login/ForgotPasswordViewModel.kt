/*
 * Builds a forgot-password request as JSON, pads it with spaces to whole 16-byte blocks, passes it
 * through EncryptionUtils.encode, makes a token from the encoded text with JwtToken and hands both
 * to CprvRepository, returning the repository's LiveData.
 */
package com.norrotor.asr.business.login

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.EncryptionUtils
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.services.odx.CprvRepository
import java.nio.charset.Charset

class ForgotPasswordViewModel:BaseViewModel() {

    fun forgotPassword(mContext:Context, email:String):MutableLiveData<NetworkResult<JsonObject>>
    {
        val forgotPassInput = ForgotPassInput()
        forgotPassInput.action = "forgotPassword"
        forgotPassInput.email = email
        val gson = Gson()
        val plainRequest = gson.toJson(forgotPassInput)
        val bytes = plainRequest.toByteArray(Charset.forName("UTF-8"))
        // pad the request with spaces up to the next 16-byte block
        val blockSize = 16
        // Always 1 to 16: a 37-byte body gets 11 spaces to reach 48, and a 32-byte body gets a
        // full 16 more.
        val padding = blockSize - bytes.size % blockSize

        // Each space is one UTF-8 byte, so the byte length lands on a block boundary even with
        // multi-byte characters.
        var paddedRequest = plainRequest.padEnd(plainRequest.length + padding, ' ')
        ASRLoger.writeLine(Log.INFO,"login result ",plainRequest)
        val jwtToken = JwtToken()
        val encrypUtils = EncryptionUtils()
        val encrypRequest = encrypUtils.encode(paddedRequest)
        var custKey = ""
        val jwt = jwtToken.getToken(encrypRequest,custKey)
        return CprvRepository.forgotPassword(jwt,"asr_app_api",encrypRequest)
    }
}
