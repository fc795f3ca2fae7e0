/*
 * Checks whether a username is taken and submits a username change, publishing each result through
 * LiveData. Both requests read the token from lyfLoginTokenResponse, which the init block's
 * getStoreToken call comes first to fill, prefix it with "Bearer " and collect a
 * HomeFeedRepository flow on viewModelScope. An update posts Loading, then either Error or, after
 * updateLyLogin and a three-second wait, Success.
 */
package com.norrotor.asr.views.fragments.homefeed.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.norrotor.asr.ASRApplication
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.LyfLoginResponse
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.homefeed.model.ExistUsernameResponse
import com.norrotor.asr.views.fragments.homefeed.repo.HomeFeedRepository

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SocialUserViewModel : BaseViewModel() {
    private val _isUserNameExist = MutableLiveData<Boolean>()
    private val _UserNameUpdate = MutableLiveData<ApiState<ExistUsernameResponse>>()

    /**
     * Exposed as MutableLiveData, so observers can also write to it; it holds null when a response
     * lacks the content flag.
     */
    val isUserNameExist: MutableLiveData<Boolean>
        get() = _isUserNameExist

    val userNameUpdate: MutableLiveData<ApiState<ExistUsernameResponse>>
        get() = _UserNameUpdate

    init {
        getStoreToken()
    }

    fun usernameExistsAsync(
        userName: String
    ) {
        viewModelScope.launch {
            try {

                // With no token response, the result is true, the same value a taken name gives.
                if (lyfLoginTokenResponse == null) {
                    _isUserNameExist.value = true
                    return@launch
                }
                // A response without a token returns silently, so observers keep the previous
                // value.
                val lifLoginToken = lyfLoginTokenResponse?.content?.token ?: return@launch

                val requestRO = HashMap<String, Any>()
                val memberId = UserInfoSingleTon.info.profile.memberId.toString()
                requestRO["memberId"] = memberId

                requestRO["userName"] = userName
                val res = HomeFeedRepository.usernameExistsAsync(
                    "Bearer " + lifLoginToken,
                    requestRO
                )
                // Each emission overwrites the value; null data or content posts null.
                res.collect {
                    _isUserNameExist.value = it.data?.content?.isUserNameExist
                }
            } catch (e: Exception) {
                print(e)
            }
        }
    }

    fun updateUsernameAsync(
        profileDto: LyfLoginResponse.Content.ProfileDto
    ) {
        // Set before the coroutine starts; if the token is missing at the next check, the state
        // stays Loading.
        _UserNameUpdate.value = ApiState.Loading()
        viewModelScope.launch {

            try {
                val lifLoginToken = lyfLoginTokenResponse?.content?.token ?: return@launch

                val res = HomeFeedRepository.updateUsernameAsync(
                    "Bearer " + lifLoginToken,
                    profileDto
                )
                res.collect {
                    // A response without data maps to Error with an empty message.
                    if (it.data == null) {
                        _UserNameUpdate.value =
                            ApiState.Error("")

                    }else{
                        // Refresh the login token, then wait before reporting success
                        updateLyLogin()
                        // Suspends only this coroutine, so Success arrives three seconds after
                        // updateLyLogin returns.
                        delay(3000)
                        _UserNameUpdate.value =
                            ApiState.Success(it.data)
                    }

                }
            } catch (e: Exception) {
                // Any exception during the request or collection also becomes Error.
                _UserNameUpdate.value =
                    ApiState.Error("")

            }
        }
    }

    fun updateLyLogin(){
        // Writes an empty string under this key before getLifeLoginToken runs.
        SharedPreferencesHelper.getInstance(ASRApplication.applicationContext()).saveString("IS_LIFE_LOGIN_TOKEN_EXPIRED", "")
        getLifeLoginToken()
    }
}
