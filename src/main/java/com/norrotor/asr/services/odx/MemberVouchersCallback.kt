/*
 * Publishes the member voucher response into LiveData. It passes the parsed body on a successful
 * status, and null on a non-success status or a transport failure. Observers cannot tell these
 * null cases apart, and only the HTTP error branch writes the status code to the log.
 */
package com.norrotor.asr.services.odx

import androidx.lifecycle.MutableLiveData

import com.norrotor.asr.business.vouchers.MemberVoucherResponse
import com.norrotor.asr.configs.utils.ASRLoger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MemberVouchersCallback(
    private var memberVoucherData: MutableLiveData<MemberVoucherResponse>,
) : Callback<MemberVoucherResponse> {
    override fun onResponse(
        call: Call<MemberVoucherResponse?>,
        response: Response<MemberVoucherResponse?>,
    ) {
        if (response.isSuccessful) {
            memberVoucherData.value = response.body()
        } else {
            memberVoucherData.value = null
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }
    }

    override fun onFailure(
        call: Call<MemberVoucherResponse?>,
        t: Throwable,
    ) {
        memberVoucherData.value = null
    }

}
