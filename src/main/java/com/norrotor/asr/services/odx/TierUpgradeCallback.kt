/*
 * Publishes the result of a tier-maintenance Retrofit call to a LiveData: the body on a 2xx reply
 * and null otherwise. Non-2xx replies log the status code. Transport failures set null without
 * logging or printing the exception, so this class records no cause for them.
 */
package com.norrotor.asr.services.odx

import androidx.lifecycle.MutableLiveData
import com.norrotor.asr.business.account.MaintainTierResponse
import com.norrotor.asr.configs.utils.ASRLoger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TierUpgradeCallback(
    private val tierUpgradeLiveData: MutableLiveData<MaintainTierResponse>
) : Callback<MaintainTierResponse?> {


    override fun onResponse(call: Call<MaintainTierResponse?>, response: Response<MaintainTierResponse?>) {
        if (response.isSuccessful) {
            tierUpgradeLiveData.value = response.body()
        } else {
            tierUpgradeLiveData.value = null
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }
    }

    override fun onFailure(call: Call<MaintainTierResponse?>, t: Throwable) {
        tierUpgradeLiveData.value = null
    }
}
