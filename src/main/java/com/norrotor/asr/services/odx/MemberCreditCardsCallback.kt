/*
 * Feeds the member credit card response into LiveData. A successful status publishes the parsed
 * CreditCardOutput body, while a non-success status or a transport failure publishes null. Only
 * the non-success branch logs, writing the HTTP status code; transport failures leave no log
 * entry.
 */
package com.norrotor.asr.services.odx

import androidx.lifecycle.MutableLiveData

import com.norrotor.asr.business.buypoints.CreditCardOutput
import com.norrotor.asr.configs.utils.ASRLoger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MemberCreditCardsCallback(
    private var creditCardsLiveData: MutableLiveData<CreditCardOutput>,
) : Callback<CreditCardOutput> {
    override fun onResponse(
        call: Call<CreditCardOutput?>,
        response: Response<CreditCardOutput?>,
    ) {
        if (response.isSuccessful) {
            creditCardsLiveData.value = response.body()
        } else {
            creditCardsLiveData.value = null
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }
    }

    override fun onFailure(
        call: Call<CreditCardOutput?>,
        t: Throwable,
    ) {
        creditCardsLiveData.value = null
    }

}
