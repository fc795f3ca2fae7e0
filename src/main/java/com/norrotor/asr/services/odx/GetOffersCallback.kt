/*
 * Handles the offers request by writing into a shared AsrResult and posting the offer list to the
 * caller's LiveData. Only a successful status changes either of them: the result is marked
 * successful with the body's string form as its message, and then the list is posted. Error
 * statuses and transport failures are only logged, so observers get no new value and the AsrResult
 * keeps whatever it held before.
 */
package com.norrotor.asr.services.odx

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.norrotor.asr.business.offer.AsrOffer
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.AsrResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetOffersCallback(
    private val asrResult: AsrResult,
    private val listOfOffersLiveData: MutableLiveData<List<AsrOffer>>
) : Callback<List<AsrOffer>> {

    override fun onResponse(call: Call<List<AsrOffer>>, response: Response<List<AsrOffer>>) {
        if (response.isSuccessful) {
            asrResult.success = true
            asrResult.responseMessage = response.body().toString()
            ASRLoger.writeLine(Log.INFO, "result******* == ", response.body().toString())
            // postValue lets this run from any thread, and a null body is posted as null.
            listOfOffersLiveData.postValue(response.body())
        } else {
            // The raw OkHttp response's string form includes the status code and the request URL.
            ASRLoger.writeError(response.raw().toString())
            ASRLoger.writeLine(
                Log.INFO,
                "error response ",
                "errorcode " + response.code() + "=======" + response.errorBody()
            )
        }
    }

    /**
     * Nothing is posted here, so an observer waiting on the list receives no signal for a
     * transport failure.
     */
    override fun onFailure(call: Call<List<AsrOffer>>, t: Throwable) {
        ASRLoger.writeLine(Log.INFO, "&&&&&&&&&&&&", "errorcode " + t.message)
    }
}
