/*
 * Login works like the forgot-password flow: JSON, space padding to 16-byte blocks, encode, token,
 * then CprvRepository, whose LiveData is returned; getUserInfoFromResponse parses the reply.
 */
package com.norrotor.asr.business.login

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.configs.utils.AsrResult
import com.norrotor.asr.configs.utils.EncryptionUtils
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.services.odx.CprvRepository
import java.nio.charset.Charset

class LoginViewModel:BaseViewModel() {

    /**
     * sysToken is never set here, and Gson omits null fields by default, so the JSON carries only
     * action, email and password.
     */
    fun performLogin(email:String, password:String):MutableLiveData<AsrResult>
    {
        val loginInput = LoginInput()
        loginInput.action = "login"
        loginInput.email = email
        loginInput.password = password
        val gson = Gson()
        val plainLoginSchema = gson.toJson(loginInput)
        val bytes = plainLoginSchema.toByteArray(Charset.forName("UTF-8"))
        // pad the request with spaces up to the next 16-byte block
        val blockSize = 16
        // Ranges from 1 to 16, so a 48-byte body grows to 64.
        val padding = blockSize - bytes.size % blockSize

        var plainRequest = plainLoginSchema.padEnd(plainLoginSchema.length + padding, ' ')
        val jwtToken = JwtToken()
        val encrypUtils = EncryptionUtils()
        val encrypRequest = encrypUtils.encode(plainRequest)
        val custKey = ""
        val jwt = jwtToken.getToken(encrypRequest,custKey)
        return CprvRepository.performLogin(jwt,"asr_app_api",encrypRequest)
    }

    /**
     * Maps the response JSON onto UserInfo by field name; malformed JSON makes Gson throw.
     */
    fun getUserInfoFromResponse(responseMessage:String):UserInfo
    {
        val gson= Gson()
        return gson.fromJson(responseMessage, UserInfo::class.java)
    }
}
