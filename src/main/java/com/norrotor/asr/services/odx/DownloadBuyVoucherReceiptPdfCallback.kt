/*
 * Delivers the response of the voucher-purchase receipt download to the caller's LiveData as a
 * DownloadPdfResponse. A successful status publishes the body and logs its string form. An error
 * status or a transport failure publishes null, and the log gets the status code or the
 * throwable's message.
 */
package com.norrotor.asr.services.odx

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.norrotor.asr.business.buypoints.DownloadPdfResponse
import com.norrotor.asr.configs.utils.ASRLoger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DownloadBuyVoucherReceiptPdfCallback(private val receiptLiveData: MutableLiveData<DownloadPdfResponse>) : Callback<DownloadPdfResponse> {


    override fun onResponse(
        call: Call<DownloadPdfResponse>,
        response: Response<DownloadPdfResponse>
    ) {
        if (response.isSuccessful) {
            receiptLiveData.value = response.body()
            ASRLoger.writeLine(Log.INFO, "result == ", response.body().toString())
        } else {
            receiptLiveData.value = null
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }
    }

    override fun onFailure(call: Call<DownloadPdfResponse>, t: Throwable) {
        receiptLiveData.value = null
        // DownloadReceiptPdfCallback writes this same getPointsPurchase label, so a search for it
        // matches failures of both downloads.
        ASRLoger.writeError("getPointsPurchase failure  " + t.message)
    }
}
