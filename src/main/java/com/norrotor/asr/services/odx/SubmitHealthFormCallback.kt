/*
 * Delivers a health declaration submission result to the given LiveData. A 2xx body is posted as
 * is. For other statuses the error body is parsed for errorCode and errorMessage, which are copied
 * into a fresh response. Only a transport failure posts null.
 */
package com.norrotor.asr.services.odx

import androidx.lifecycle.MutableLiveData

import com.norrotor.asr.business.reservation.healthDeclaration.HealthDeclarationResponse
import com.norrotor.asr.configs.utils.ASRLoger

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubmitHealthFormCallback(val liveData:MutableLiveData<HealthDeclarationResponse>):
        Callback<HealthDeclarationResponse> {
    override fun onResponse(
            call: Call<HealthDeclarationResponse>,
            response: Response<HealthDeclarationResponse>
    ) {
        if (response.isSuccessful) {
            liveData.value = response.body()
        } else {
            // An error body that is not valid JSON falls back to an empty JSONObject, so observers
            // still receive a non-null result whose error fields come back from optString as empty
            // strings.
            val jObjError = try {
                JSONObject(response.errorBody()?.charStream()?.readText())
            } catch (e: JSONException) {
                JSONObject()
            }
            val errorCode = jObjError.optString("errorCode");
            val errorMessage = jObjError.optString("errorMessage");
            val result = HealthDeclarationResponse()
            result.errorCode = errorCode
            result.errorMessage = errorMessage
            liveData.value = result
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }
    }

    override fun onFailure(call: Call<HealthDeclarationResponse>, t: Throwable) {
        liveData.value = null
    }
}
