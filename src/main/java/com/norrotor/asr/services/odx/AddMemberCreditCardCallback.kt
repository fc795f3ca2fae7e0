/*
 * Receives the result of an add-credit-card request and forwards it to a LiveData the caller
 * supplies, which observers watch for the outcome. A successful status publishes the parsed
 * CreditCardOutput. An error status or a transport failure publishes null, so null is the one
 * failure signal observers see.
 */
package com.norrotor.asr.services.odx

import androidx.lifecycle.MutableLiveData
import com.norrotor.asr.business.buypoints.CreditCardOutput
import com.norrotor.asr.configs.utils.ASRLoger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddMemberCreditCardCallback(private val creditCardLiveData: MutableLiveData<CreditCardOutput>) : Callback<CreditCardOutput> {
    override fun onResponse(call: Call<CreditCardOutput>, response: Response<CreditCardOutput>) {
        if (response.isSuccessful) {
            creditCardLiveData.value = response.body()
        } else {
            creditCardLiveData.value = null
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }
    }

    /**
     * Transport failures are not logged; the null value is the only trace they leave.
     */
    override fun onFailure(call: Call<CreditCardOutput>, t: Throwable) {
        creditCardLiveData.value = null
    }
}
