/*
 * Posts the body of a 2xx voucher search response to the given LiveData. An error status posts
 * null and logs its code, while a transport failure only posts null.
 */
package com.norrotor.asr.services.odx

import androidx.lifecycle.MutableLiveData

import com.norrotor.asr.business.buyVoucher.SearchVoucherResponse
import com.norrotor.asr.configs.utils.ASRLoger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchVoucherCallback(val liveData:MutableLiveData<SearchVoucherResponse>):
        Callback<SearchVoucherResponse> {
    override fun onResponse(
            call: Call<SearchVoucherResponse>,
            response: Response<SearchVoucherResponse>
    ) {
        // The value is assigned synchronously, so this callback must run on the main thread.
        if (response.isSuccessful) {
            liveData.value = response.body()
        } else {
            liveData.value = null
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }
    }

    override fun onFailure(call: Call<SearchVoucherResponse>, t: Throwable) {
        liveData.value = null
    }
}
