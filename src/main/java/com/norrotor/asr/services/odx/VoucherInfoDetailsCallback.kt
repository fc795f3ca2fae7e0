/*
 * Publishes voucher information from a Retrofit call to a LiveData, posting the body on a 2xx
 * reply. A non-2xx reply posts null and logs the status code. A transport failure also posts null
 * but logs nothing, so observers cannot tell the two failures apart.
 */
package com.norrotor.asr.services.odx

import androidx.lifecycle.MutableLiveData
import com.norrotor.asr.business.vouchers.VoucherInfoResponse
import com.norrotor.asr.configs.utils.ASRLoger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoucherInfoDetailsCallback(
    private val voucherInfoData: MutableLiveData<VoucherInfoResponse?>
) : Callback<VoucherInfoResponse?> {

    override fun onResponse(call: Call<VoucherInfoResponse?>, response: Response<VoucherInfoResponse?>) {
        if (response.isSuccessful) {
            voucherInfoData.value = response.body()
        } else {
            voucherInfoData.value = null
            ASRLoger.writeError(
                "errorcode " + response.code() + "=======" + response.errorBody()
            )
        }
    }

    override fun onFailure(call: Call<VoucherInfoResponse?>, t: Throwable) {
        voucherInfoData.value = null
    }
}
