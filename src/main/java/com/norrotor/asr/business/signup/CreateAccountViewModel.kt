/*
 * Builds the signup requests and returns each repository's LiveData for the UI to observe, keeping
 * no state between calls. Marketing consent sends a Gson-serialized request with an ODX token
 * computed from its JSON and the member ID. Registration and the email and mobile checks share one
 * pipeline: serialize, space-pad to a 16-byte multiple, encode with EncryptionUtils, derive a
 * token from the encoded text, and post through CprvRepository.registerNewUser.
 */
package com.norrotor.asr.business.signup

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.login.MarketingConsentRequest
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.AsrResult
import com.norrotor.asr.configs.utils.EncryptionUtils
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.services.odx.CprvRepository
import com.norrotor.asr.services.odx.OdxRepository
import java.nio.charset.Charset

class CreateAccountViewModel : BaseViewModel() {

    /**
     * Every call gets a fresh random message ID and the preferred language, and all fields are set
     * before serializing because the token is computed from that JSON.
     */
    fun fetchMarketConsent(memberID:String):
            MutableLiveData<NetworkResult<JsonObject>> {
        val gson = Gson()
        val marketingConsentRequest = MarketingConsentRequest()
        marketingConsentRequest.messageId = Utility.createRandomString()

        marketingConsentRequest.memberId = memberID
        marketingConsentRequest.language = Utility.getUserPreferenceLanguage()

        val json = gson.toJson(marketingConsentRequest)

        val byteArray = json.toByteArray()
        val jsonText = String(byteArray, Charsets.UTF_8)
        val token = JwtToken().getOdxToken(jsonText, memberID)

        return OdxRepository.getMarketingConsent(token, marketingConsentRequest);
    }

    fun registerNewUser(registerInput: RegisterInput): MutableLiveData<AsrResult> {
        // This overwrites the action on the caller's object. A null email is sent to the
        // repository as an empty string.
        registerInput.action = "register"
        val gson = Gson()
        val json = gson.toJson(registerInput)

        val authTokenUtils = JwtToken()
        val jsonBytes = json.toByteArray(Charset.forName("UTF-8"))
        // Spaces pad the body up to the next multiple of 16 bytes, adding a full 16 when already
        // aligned: 37 bytes gives 37 % 16 = 5, len 11, total 48, while 32 bytes gives len 16.
        // Since padEnd counts characters, this holds only when every character is one UTF-8 byte.
        val len = 16 - jsonBytes.size % 16
        val body: String = json.padEnd(json.length + len, ' ')

        val utils = EncryptionUtils()
        val encryptedBase64 = utils.encode(body)
        val token = authTokenUtils.getToken(encryptedBase64, "");
        return CprvRepository.registerNewUser(token, "asr_app_api", encryptedBase64,registerInput.email?:"",true)
    }

    fun checkUserEmailExist(emailId:String):
            MutableLiveData<AsrResult> {
        // Both checks use the action checkUserExist, and only the key, email or mobileNumber,
        // tells them apart.
        val input = UserEmailExistInputModel("checkUserExist", emailId)
        val gson = Gson()
        val json = gson.toJson(input)

        val authTokenUtils = JwtToken()
        val jsonBytes = json.toByteArray(Charset.forName("UTF-8"))
        val len = 16 - jsonBytes.size % 16
        val body: String = json.padEnd(json.length + len, ' ')
        // Logs the request JSON before it is encoded.
        ASRLoger.writeLine(Log.INFO, "email exist result ", json)

        val utils = EncryptionUtils()
        val encryptedBase64 = utils.encode(body)
        val token = authTokenUtils.getToken(encryptedBase64, "");
        // Reuses the registration call in its three-argument form, so the encoded action picks the
        // check.
        return CprvRepository.registerNewUser(token, "asr_app_api", encryptedBase64)
    }


    fun checkUserMobileNumberExist(mobileNumber:String):
            MutableLiveData<AsrResult> {
        val input = UserExistInputModel("checkUserExist", mobileNumber)
        val gson = Gson()
        val json = gson.toJson(input)

        val authTokenUtils = JwtToken()
        val jsonBytes = json.toByteArray(Charset.forName("UTF-8"))
        val len = 16 - jsonBytes.size % 16
        val body: String = json.padEnd(json.length + len, ' ')
        ASRLoger.writeLine(Log.INFO, "mobile exist result ", json)

        val utils = EncryptionUtils()
        val encryptedBase64 = utils.encode(body)
        val token = authTokenUtils.getToken(encryptedBase64, "");
        return CprvRepository.registerNewUser(token, "asr_app_api", encryptedBase64)
    }

}
