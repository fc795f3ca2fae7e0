/*
 * Publishes a points-purchase transaction status from a Retrofit call to a LiveData. A 2xx reply
 * posts the body and logs its toString form. A non-2xx reply posts null and logs the status code.
 * A transport failure posts null and logs the exception message. Observers therefore see null for
 * both kinds of failure, while the log tells them apart.
 */
package com.norrotor.asr.services.odx

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.norrotor.asr.business.buypoints.TransactionStatusResponse
import com.norrotor.asr.configs.utils.ASRLoger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransactionStatusCallback(
    private val transactionStatusLiveData: MutableLiveData<TransactionStatusResponse?>
) : Callback<TransactionStatusResponse?> {

    override fun onResponse(
        call: Call<TransactionStatusResponse?>,
        response: Response<TransactionStatusResponse?>
    ) {
        if (response.isSuccessful) {
            transactionStatusLiveData.value = response.body()
            ASRLoger.writeLine(Log.INFO, "result == ", response.body().toString())
        } else {
            transactionStatusLiveData.value = null
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }
    }

    override fun onFailure(
        call: Call<TransactionStatusResponse?>,
        t: Throwable
    ) {
        transactionStatusLiveData.value = null
        ASRLoger.writeError("getPointsPurchase failure  " + t.message)
    }
}
