/*
 * Posts the body of a 2xx credit-card update to the given LiveData. Any other status posts null
 * and logs the code, and a transport failure posts null without logging.
 */
package com.norrotor.asr.services.odx

import androidx.lifecycle.MutableLiveData

import com.norrotor.asr.business.buypoints.CreditCardOutput
import com.norrotor.asr.configs.utils.ASRLoger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateMemberCreditCardCallback(val liveData:MutableLiveData<CreditCardOutput>
):Callback<CreditCardOutput> {
    override fun onResponse(
            call: Call<CreditCardOutput>,
            response: Response<CreditCardOutput>
    ) {
        if (response.isSuccessful) {
            // A 2xx reply without a body still posts null, which observers see the same way as the
            // error case.
            liveData.value = response.body()
        } else {
            liveData.value = null
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }
    }

    override fun onFailure(call: Call<CreditCardOutput>, t: Throwable) {
        liveData.value = null
    }
}
