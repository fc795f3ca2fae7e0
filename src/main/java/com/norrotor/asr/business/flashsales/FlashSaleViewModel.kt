/*
 * Loads flash sale and staycation data for the current user and publishes it to observers as
 * loading, success or error states. A caller invokes getFlashSalesStayCations, which emits Loading
 * at once. It then builds a request from the user's profile and preferences, derives a token from
 * the serialized request and the session token, and collects the repository's flow, mapping each
 * emission to a new state.
 */
package com.norrotor.asr.business.flashsales

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import kotlinx.coroutines.launch

class FlashSaleViewModel : ViewModel() {

    private var gson = Gson()

    private val _flashSalesAndStayCations = MutableLiveData<ApiState<FlashSaleResponse>>()
    val flashSalesAndStayCations: LiveData<ApiState<FlashSaleResponse>>
        get() = _flashSalesAndStayCations

    fun getFlashSalesStayCations() {
        _flashSalesAndStayCations.value = ApiState.Loading()

        viewModelScope.launch {
            try {
                val payload = FlashSaleInput()
                payload.memberId = UserInfoSingleTon.info.profile.memberId.toString()
                payload.messageId = Utility.createRandomString()
                payload.language = Utility.getUserPreferenceLanguage()
                payload.currencyCode = Utility.getUserPreferenceCurrency()

                val jsonString = gson.toJson(payload)

                val token = JwtToken().getOdxToken(
                    String(jsonString.toByteArray(Charsets.UTF_8)),
                    UserInfoSingleTon.info.token
                )

                // Every emission replaces the state: non-null data becomes Success, and null data
                // becomes Error.
                FlashSaleStayCationsRepository.getFlashSaleStaycations(token, payload)
                    .collect {
                        if (it.data != null) {
                            _flashSalesAndStayCations.value = ApiState.Success(it.data)
                        } else {
                            _flashSalesAndStayCations.value = ApiState.Error("No Popular Destination")
                        }
                    }
            } catch (e: Exception) {
                // Any exception from building the request, creating the token or collecting the
                // flow ends in a generic Error, so observers do not stay on Loading after such a
                // failure.
                _flashSalesAndStayCations.value = ApiState.Error("something went wrong")
            }
        }
    }
}
