/*
 * Builds account requests for the logged-in user and returns each repository's LiveData for the
 * caller to observe. Profile update, photo upload and deactivation serialize their input with Gson
 * and derive a JWT from that JSON and the session token in UserInfoSingleTon. The password change
 * instead pads and encodes its JSON and sends it to CprvRepository.
 */
package com.norrotor.asr.business.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.EncryptionUtils
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.services.odx.CprvRepository
import com.norrotor.asr.services.odx.OdxRepository

import java.nio.charset.Charset

class AccountViewModel : BaseViewModel() {
    /**
     * Shared serializer for the ODX request payloads.
     */
    private var gson: Gson = Gson()

    private var networkLiveData = MutableLiveData<NetworkResult<JsonObject>>()

    /**
     * Read-only view of networkLiveData for observers.
     */
    val getNetworkLiveData: LiveData<NetworkResult<JsonObject>>
        get() = networkLiveData



    fun updateProfile(memberData: AccountDetailsInput): MutableLiveData<NetworkResult<JsonObject>> {
        val postMemberJsonString: String = gson.toJson(memberData)
        val postMemberByteArray = postMemberJsonString.toByteArray()
        val postMemberJsonText = String(postMemberByteArray)
        // The token comes from the JSON of memberData, the same object the repository receives, so
        // any change to the input must happen before this line.
        val jwt = JwtToken().getOdxToken(postMemberJsonText, UserInfoSingleTon.getInfo().token)

        return OdxRepository.updateProfile(jwt, memberData)
    }

    fun uploadPhoto(croppedImage: String): MutableLiveData<NetworkResult<JsonObject>> {
        val memberId = UserInfoSingleTon.getInfo().profile.memberId.toString()
        // croppedImage must be raw base64 with no prefix, because the PNG data URI header is added
        // here.
        val imageStr = "data:image/png;base64," + croppedImage
        // Each call makes a new random action value, as deactivateMember does too.
        val action = Utility.createRandomString()

        val uploadPhotoInput = UploadProfileImageInput(action, memberId, imageStr)

        val jsonString: String = gson.toJson(uploadPhotoInput)
        val jsonStringByteArray = jsonString.toByteArray()
        val jsonText = String(jsonStringByteArray)
        val jwt = JwtToken().getOdxToken(jsonText, UserInfoSingleTon.getInfo().token.toString())

        return OdxRepository.uploadProfilePhoto(jwt, uploadPhotoInput)
    }

    fun deactivateMember(): MutableLiveData<NetworkResult<JsonObject>> {
        val memberId = UserInfoSingleTon.getInfo().profile.memberId.toString()
        val action = Utility.createRandomString()
        val type = "deactivate"

        val deactivateMemberInput = MemberDeactivateRequest(action, memberId, type)

        val jsonString: String = gson.toJson(deactivateMemberInput)
        val jsonStringByteArray = jsonString.toByteArray()
        val jsonText = String(jsonStringByteArray)
        val jwt = JwtToken().getOdxToken(jsonText, UserInfoSingleTon.getInfo().token.toString())

        return OdxRepository.deactivateMember(jwt, deactivateMemberInput)
    }

    fun changePassword(oldPass: String, newPass: String): MutableLiveData<NetworkResult<JsonObject>> {
        // sysToken is left empty, and the token and email come from the stored session.
        val changePasswordInput = ChangePasswordInput(
            "",
            UserInfoSingleTon.getInfo().token,
            "changePassword",
            UserInfoSingleTon.getInfo().profile.email.toString(),
            oldPass,
            newPass
        )

        val jsonString: String = Gson().toJson(changePasswordInput)

        //Pad the JSON string with spaces so its UTF-8 byte length is a multiple of 16
        val dataByteArray = jsonString.toByteArray(Charset.forName("UTF-8"))
        // For example, 37 bytes gives 37 % 16 = 5 and so 11 spaces, for 48 bytes in all; an exact
        // multiple such as 32 still gets a full 16 spaces.
        var bufferSize = 16 - (dataByteArray.size % 16)
        // A space is one byte in UTF-8, so padding by characters adds exactly bufferSize bytes.
        val jsonStringAlt = jsonString.padEnd(jsonString.length + bufferSize, ' ')

        val encoded = EncryptionUtils().encode(jsonStringAlt)
        val jwt = JwtToken().getToken(encoded, "")

        // The encoded text is both the input to the JWT and the request body.
        return CprvRepository.changePassword(jwt, "asr_app_api", encoded)
    }
}
