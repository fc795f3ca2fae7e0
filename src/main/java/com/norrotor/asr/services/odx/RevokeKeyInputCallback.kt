/*
 * Fills in a caller-supplied AsrResult from the reply to a revoke-key call, then publishes that
 * same instance to the LiveData. On a 2xx reply the raw JSON either marks the result as failed
 * with parsed error fields or stores the JSON text as the response message. Error statuses and
 * transport failures post the instance unchanged, so it keeps whatever values the caller set.
 */
package com.norrotor.asr.services.odx

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norrotor.asr.configs.utils.ASRErrorResponse
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.AsrResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RevokeKeyInputCallback constructor(private val asrResult: AsrResult,private val asrResultLiveData: MutableLiveData<AsrResult>) :
        Callback<JsonObject?> {

    override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
        if (response.isSuccessful) {
           // This is a plain substring match on the serialised JSON, so errorDetail appearing
           // anywhere, whether as a key or inside a value, selects the error branch.
           if(response.body()!=null && response.body().toString().contains("errorDetail")){
               var errorResponse: ASRErrorResponse? =  Gson().fromJson(response.body().toString(), ASRErrorResponse::class.java)
               // Missing fields fall back to 0 for errorCode and to an empty message.
               asrResult.errorCode = errorResponse?.errorCode?:0
               asrResult.errorMessage = errorResponse?.errorMessage?:""
               asrResult.success = false
           }else{
               asrResult.responseMessage = response.body().toString()
               asrResult.success = true
               println("Revoke Key "+asrResult.responseMessage)
           }
            asrResultLiveData.value = asrResult
        } else {
            asrResultLiveData.value = asrResult
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }
    }

    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
        asrResultLiveData.value = asrResult
    }

}
