/*
 * Reports a voucher redemption as a success flag on the given LiveData without reading the
 * response body. Non-2xx statuses and transport failures both post null.
 */
package com.norrotor.asr.services.odx

import androidx.lifecycle.MutableLiveData

import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.AsrResult

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RedeemVoucherCallback(val liveData:MutableLiveData<AsrResult>
):Callback<AsrResult> {
    override fun onResponse(

            call: Call<AsrResult>,
            response: Response<AsrResult>
    ) {
        if (response.isSuccessful) {
            // A new AsrResult is built instead of posting response.body(), so a 2xx reply with an
            // empty body still counts as success.
            val asrResult = AsrResult()
            asrResult.success = true
            liveData.value = asrResult
        } else {
            liveData.value = null
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }
    }

    override fun onFailure(call: Call<AsrResult>, t: Throwable) {
        liveData.value = null
    }
}
