/*
 * Holds the miles programme request state for a screen that observes it as LiveData. Calling
 * getMilesProgramme first publishes Loading, then builds a payload from the signed-in member, a
 * random message id and the preferred language, and publishes Success or Error for each result the
 * repository flow emits. Observers see only the read-only LiveData views, while the mutable
 * backing fields stay private.
 */
package com.norrotor.asr.views.fragments.krisflyer.krisflyerprogramme.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.krisflyer.krisflyerprogramme.model.MileProgrammeResponse
import com.norrotor.asr.views.fragments.krisflyer.krisflyerprogramme.repo.KrisFlyerProgrammeRepository
import com.norrotor.asr.views.fragments.krisflyer.mileprogrammelist.model.MilesProgrammListResponse
import kotlinx.coroutines.launch

class KrisFlyerProgrammeViewModel : BaseViewModel() {

    private val _krisFlyerSelectionProgramme = MutableLiveData<ApiState<MilesProgrammListResponse>>()
    val getKrisFlyerSelectionProgramme: LiveData<ApiState<MilesProgrammListResponse>> = _krisFlyerSelectionProgramme

    private val _krisFlyerProgramme = MutableLiveData<ApiState<MileProgrammeResponse>>()
    val getKrisFlyerProgramme: LiveData<ApiState<MileProgrammeResponse>> = _krisFlyerProgramme

    fun getMilesProgramme() {
        // Loading is set on the calling thread before the coroutine starts, so observers see it
        // before any result arrives.
        _krisFlyerProgramme.value = ApiState.Loading()
        viewModelScope.launch {
                val payload = hashMapOf<String, Any>(
                    "memberId" to UserInfoSingleTon.info.profile.memberId.toString(),
                    "messageId" to Utility.createRandomString(),
                    "language" to Utility.userPreferenceLanguage,
                )
                val response = KrisFlyerProgrammeRepository.getMilesProgramme(payload)
                // Each emission overwrites the previous state, so observers end up with whatever
                // the last emitted item produced.
                response.collect {
                    when {

                        it.data != null -> {
                            _krisFlyerProgramme.value = ApiState.Success(it.data)
                        }
                        else -> {
                            // Any emission without data becomes an Error with an empty message, so
                            // observers cannot tell different failures apart from this state.
                            _krisFlyerProgramme.value = ApiState.Error("")
                        }
                    }
                }
        }

    }
}
