/*
 * Fetches the purchase-points terms node through the base-domain Retrofit client for the user's
 * preferred language and exposes the result as LiveData. The request runs asynchronously, so the
 * returned LiveData starts empty. It later holds the parsed body on success, or null on an HTTP
 * error or failure.
 */
package com.norrotor.asr.services.odx

import androidx.lifecycle.MutableLiveData
import com.norrotor.asr.business.account.PurchaseAsrPointJcrNodeResponse
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.Utility
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AsrDomainRepository {
    private val asrDomainInterface = RetrofitClient.getAsrBaseDomainClient()

    fun getPurchasePointsTermsConditions(): MutableLiveData<PurchaseAsrPointJcrNodeResponse> {
        val data = MutableLiveData<PurchaseAsrPointJcrNodeResponse>()
        // The stored user language becomes the {lang} path segment, so each call reads the current
        // preference.
        asrDomainInterface.getPurchasePointsTermsConditions(Utility.getUserPreferenceLanguage()).enqueue(object : Callback<PurchaseAsrPointJcrNodeResponse> {
            override fun onResponse(call: Call<PurchaseAsrPointJcrNodeResponse>, response: Response<PurchaseAsrPointJcrNodeResponse>) {
                if (response.isSuccessful) {
                    data.value = response.body()
                } else {
                    // Reads the error body once for the log, then posts null so observers are not
                    // left waiting.
                    ASRLoger.writeError("error code " + response.errorBody()?.charStream()?.readText())
                    data.value = null
                }
            }

            override fun onFailure(call: Call<PurchaseAsrPointJcrNodeResponse>, t: Throwable) {
                t.printStackTrace()
                data.value = null
            }
        })
        return data
    }
}
