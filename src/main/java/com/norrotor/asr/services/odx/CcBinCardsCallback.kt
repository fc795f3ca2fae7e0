/*
 * Receives the result of a Retrofit call for supported cards and publishes it to a LiveData that
 * callers observe. A 2xx reply posts its body and logs it as Gson-serialised JSON; the body may
 * itself be null. A non-2xx reply or a transport failure posts null, so observers get null for
 * both kinds of failure, and only the logs tell them apart.
 */
package com.norrotor.asr.services.odx

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norrotor.asr.business.booking.summaryPayment.PropertySupportedCardOutput
import com.norrotor.asr.configs.utils.ASRLoger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CcBinCardsCallback(
    private val supportedCardsLiveData: MutableLiveData<PropertySupportedCardOutput?>
) : Callback<PropertySupportedCardOutput?> {
    override fun onResponse(
        call: Call<PropertySupportedCardOutput?>,
        response: Response<PropertySupportedCardOutput?>
    ) {
        if (response.isSuccessful) {
            supportedCardsLiveData.value = response.body()

            val gson = Gson()
            val json = gson.toJson(response.body())

            ASRLoger.writeLine(Log.INFO, "result == ", json)
        } else {
            supportedCardsLiveData.value = null
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }
    }

    override fun onFailure(
        call: Call<PropertySupportedCardOutput?>,
        t: Throwable
    ) {
        t.printStackTrace()
        supportedCardsLiveData.value = null
    }
}
