/*
 * Publishes the points-purchase detail response to the caller's LiveData. Observers get the parsed
 * PurchasePointDetailResponse on a successful status, and null on an error status or a transport
 * failure.
 */
package com.norrotor.asr.services.odx

import androidx.lifecycle.MutableLiveData
import com.norrotor.asr.business.account.PurchasePointDetailResponse
import com.norrotor.asr.configs.utils.ASRLoger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetPurchasePointDetailCallback(private val purchasePointDetailLiveData: MutableLiveData<PurchasePointDetailResponse>) : Callback<PurchasePointDetailResponse> {
    override fun onResponse(
        call: Call<PurchasePointDetailResponse>,
        response: Response<PurchasePointDetailResponse>
    ) {
        if (response.isSuccessful) {
            purchasePointDetailLiveData.value = response.body()!!
        } else {
            purchasePointDetailLiveData.value = null
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }
    }

    /**
     * Transport failures are not logged; observers see the same null as for an error status.
     */
    override fun onFailure(call: Call<PurchasePointDetailResponse>, t: Throwable) {
        purchasePointDetailLiveData.value = null
    }
}
