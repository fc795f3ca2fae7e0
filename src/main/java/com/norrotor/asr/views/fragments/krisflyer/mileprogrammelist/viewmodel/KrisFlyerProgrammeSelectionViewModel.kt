/*
 * Fetches the member's miles programme list and publishes its progress as LiveData for observers.
 * getMilesSelectionProgramme sets a loading state, builds a request from the logged-in profile and
 * user preferences, then collects the repository flow in viewModelScope, turning each emission
 * into a success or error state.
 */
package com.norrotor.asr.views.fragments.krisflyer.mileprogrammelist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.krisflyer.mileprogrammelist.model.MilesProgrammListResponse
import com.norrotor.asr.views.fragments.krisflyer.mileprogrammelist.model.ProgramSelectionRequest
import com.norrotor.asr.views.fragments.krisflyer.mileprogrammelist.repo.KrisFlyerProgrammeSelectionRepository
import kotlinx.coroutines.launch

class KrisFlyerProgrammeSelectionViewModel() : BaseViewModel() {

    private val _krisFlyerSelectionProgramme: MutableLiveData<ApiState<MilesProgrammListResponse>> =
        MutableLiveData<ApiState<MilesProgrammListResponse>>()
    val getKrisFlyerSelectionProgramme: LiveData<ApiState<MilesProgrammListResponse>> =
        _krisFlyerSelectionProgramme

    fun getMilesSelectionProgramme() {
        // Loading is set synchronously, before the coroutine starts, so observers see it before
        // any result arrives.
        _krisFlyerSelectionProgramme.value = ApiState.Loading()
        viewModelScope.launch {

            val params = ProgramSelectionRequest().apply {
                messageId = Utility.createRandomString()
                // Reads the member id from the shared login singleton, so this call expects a
                // profile to be loaded already.
                memberId = UserInfoSingleTon.info.profile.memberId.toString()
                language = Utility.getUserPreferenceLanguage()
            }

            KrisFlyerProgrammeSelectionRepository.getMilesSelectionProgramme(params)
                .collect {

                    System.out.print(params)
                    // Each emission is mapped on its own: one with data becomes Success and any
                    // other becomes Error, so the last emission decides the final state.
                    if (it.data != null) {
                        _krisFlyerSelectionProgramme.value = ApiState.Success(it.data)
                    } else {
                        _krisFlyerSelectionProgramme.value = ApiState.Error("")
                    }

                }
        }
    }
}
