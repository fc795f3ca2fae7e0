/*
 * Publishes voucher detail data from a Retrofit call to a LiveData: the body on a 2xx reply, and
 * null on a non-2xx reply or a transport failure. Only the non-2xx path logs, writing the HTTP
 * status and the error body object. Null is therefore the only failure signal observers receive.
 */
package com.norrotor.asr.services.odx

import androidx.lifecycle.MutableLiveData
import com.norrotor.asr.business.buyVoucher.voucherDetails.VoucherDetailResponse
import com.norrotor.asr.configs.utils.ASRLoger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoucherDetailsCallback(
    private val voucherDetailLiveData: MutableLiveData<VoucherDetailResponse?>
) : Callback<VoucherDetailResponse?> {

    override fun onResponse(
        call: Call<VoucherDetailResponse?>,
        response: Response<VoucherDetailResponse?>
    ) {
        if (response.isSuccessful) {
            voucherDetailLiveData.value = response.body()
        } else {
            voucherDetailLiveData.value = null
            ASRLoger.writeError(
                "errorcode " + response.code() + "=======" + response.errorBody()
            )
        }
    }

    override fun onFailure(call: Call<VoucherDetailResponse?>, t: Throwable) {
        voucherDetailLiveData.value = null
    }
}
