/*
 * Receives the result of an asynchronous points-purchase call and publishes it to the LiveData
 * given at construction. On a 2xx status the parsed body is passed through. A non-2xx status and a
 * transport failure both post null, so observers cannot tell those two cases apart from the value
 * alone.
 */
package com.norrotor.asr.services.odx

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.norrotor.asr.business.buypoints.PurchasePointsResponse
import com.norrotor.asr.configs.utils.ASRLoger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PurchasePointsPaymentUrlCallback constructor(private val purchasePointsLiveData: MutableLiveData<PurchasePointsResponse>) :
        Callback<PurchasePointsResponse?> {
    override fun onResponse(
            call: Call<PurchasePointsResponse?>,
            response: Response<PurchasePointsResponse?>
    ) {
        // Setting value directly, rather than using postValue, requires these callbacks to run on
        // the main thread.
        if (response.isSuccessful) {
            purchasePointsLiveData.value = response.body()
            ASRLoger.writeLine(Log.INFO, "result == ", response.body().toString())
        } else {
            purchasePointsLiveData.value = null
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }
    }

    override fun onFailure(call: Call<PurchasePointsResponse?>, t: Throwable) {
        purchasePointsLiveData.value = null
        ASRLoger.writeError("getPointsPurchase failure  " + t.message)

    }

}
