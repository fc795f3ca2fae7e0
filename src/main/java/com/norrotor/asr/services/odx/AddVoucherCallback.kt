/*
 * Hands the result of a voucher-linking request to the caller's LiveData. Observers get the parsed
 * LinkVoucherResponse on a successful status, and null on an error status or a network failure.
 * Only the error status is logged, with its status code.
 */
package com.norrotor.asr.services.odx

import androidx.lifecycle.MutableLiveData
import com.norrotor.asr.business.vouchers.LinkVoucherResponse
import com.norrotor.asr.configs.utils.ASRLoger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddVoucherCallback(private val addVoucherData: MutableLiveData<LinkVoucherResponse>) : Callback<LinkVoucherResponse> {
    override fun onResponse(call: Call<LinkVoucherResponse>, response: Response<LinkVoucherResponse>) {

        if (response.isSuccessful) {
            addVoucherData.value = response.body()
        } else {
            addVoucherData.value = null
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }
    }

    override fun onFailure(call: Call<LinkVoucherResponse>, t: Throwable) {
        addVoucherData.value = null
    }


}
