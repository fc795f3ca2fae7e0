/*
 * Publishes voucher metadata from a Retrofit call to a LiveData, posting the body on a 2xx reply.
 * Both a non-2xx reply and a transport failure post null. Only the non-2xx case logs the HTTP
 * status code and the error body object, and the failure's Throwable is discarded.
 */
package com.norrotor.asr.services.odx

import androidx.lifecycle.MutableLiveData
import com.norrotor.asr.business.buyVoucher.VoucherMetaDataResponse
import com.norrotor.asr.configs.utils.ASRLoger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoucherMetaDataCallback(
    private val voucherMetaData: MutableLiveData<VoucherMetaDataResponse?>
) : Callback<VoucherMetaDataResponse?> {

    override fun onResponse(call: Call<VoucherMetaDataResponse?>, response: Response<VoucherMetaDataResponse?>) {
        if (response.isSuccessful) {
            voucherMetaData.value = response.body()
        } else {
            voucherMetaData.value = null
            ASRLoger.writeError(
                "errorcode " + response.code() + "=======" + response.errorBody()
            )
        }
    }

    override fun onFailure(call: Call<VoucherMetaDataResponse?>, t: Throwable) {
        voucherMetaData.value = null
    }
}
