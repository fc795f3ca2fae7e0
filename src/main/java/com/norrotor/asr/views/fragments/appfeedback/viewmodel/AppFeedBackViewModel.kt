/*
 * Exposes the outcome of submitting app feedback as LiveData. appFeedBack posts Loading, collects
 * the repository flow in viewModelScope and maps each result to Success or Error.
 */
package com.norrotor.asr.views.fragments.appfeedback.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.views.fragments.appfeedback.model.AppFeedBackRequestAndResponse
import com.norrotor.asr.views.fragments.appfeedback.repo.AppFeedBackRepository
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState

import kotlinx.coroutines.launch

class AppFeedBackViewModel : BaseViewModel() {

    private val _appFeedBackResponse =
        MutableLiveData<ApiState<AppFeedBackRequestAndResponse>>()
    val appFeedBackResponse: LiveData<ApiState<AppFeedBackRequestAndResponse>> = _appFeedBackResponse

    fun appFeedBack(
        request: AppFeedBackRequestAndResponse,
    ) {
        // This is set synchronously before the launch, so observers see Loading before any result
        // arrives.
        _appFeedBackResponse.value = ApiState.Loading()
        viewModelScope.launch {
            AppFeedBackRepository.appFeedBack(request).collect {
                // Only non-null data counts as success; any other state, whatever its message,
                // becomes an Error with an empty message.
                if (it.data != null) {
                    _appFeedBackResponse.value =
                        ApiState.Success(it.data)
                } else {
                    _appFeedBackResponse.value = ApiState.Error("")
                }
            }
        }
    }
}
