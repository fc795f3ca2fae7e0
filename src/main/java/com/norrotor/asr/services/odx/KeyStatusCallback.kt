/*
 * Turns a Retrofit JSON response into updates on an AsrResult supplied by the caller, then posts
 * that same instance to LiveData. Fields it does not touch keep whatever the caller set. A 2xx
 * body containing the text errorDetail is parsed as ASRErrorResponse and marked as failed, while
 * any other 2xx body is stored as text and marked as successful. Non-2xx responses parse the error
 * body into a code and message, and exceptions raised while handling are logged.
 */
package com.norrotor.asr.services.odx

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norrotor.asr.configs.utils.ASRErrorResponse
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.AsrResult

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KeyStatusCallback(
    var asrResult: AsrResult,
    private var asrResultLiveData:MutableLiveData<AsrResult>
) :
    Callback<JsonObject> {
    override fun onResponse(
        call: Call<JsonObject?>,
        response: Response<JsonObject?>
    ) {
        try {
            if (response.isSuccessful) {
                // A success status alone is not enough, because the server can report errors
                // inside a 2xx body, which is detected by the errorDetail substring in its JSON
                // text.
                if (response.body()?.toString()?.contains("errorDetail") == true) {
                    val errorResponse: ASRErrorResponse? = Gson().fromJson(
                        response.body()?.toString(),
                        ASRErrorResponse::class.java
                    )
                    // If the code or message is absent, they fall back to 0 and an empty string.
                    asrResult.errorCode = errorResponse?.errorCode ?: 0
                    asrResult.errorMessage = errorResponse?.errorMessage ?: ""
                    asrResult.isSuccess = false
                } else {
                    asrResult.responseMessage = response.body().toString()
                    asrResult.isSuccess = true
                }
                // postValue may be called from any thread, and the same mutable instance is posted
                // every time.
                asrResultLiveData.postValue(asrResult)
            } else {


                try {
                    val errorResponse = Gson().fromJson(
                        response.errorBody()!!.charStream().readText(),
                        ASRErrorResponse::class.java
                    )
                    asrResult.isSuccess = false
                    asrResult.errorCode = errorResponse.errorCode
                    asrResult.errorMessage = errorResponse.errorMessage
                    ASRLoger.writeError(">>>-" + response.message())
                    ASRLoger.writeLine(
                        Log.INFO,
                        "result ****** responseContent ====  ",
                        response.errorBody()!!.charStream().readText()
                    )
                } catch (e: Exception) {
                    ASRLoger.writeError(e.message.toString())
                }
                // Posted even when parsing the error body threw, so observers still receive the
                // result with whatever fields were set before the exception.
                asrResultLiveData.postValue(asrResult)
                ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
            }
        }catch (e:Exception){
            ASRLoger.writeError("" + e.message)
        }
    }

    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
        t.printStackTrace()
        // Only isSuccess is changed here, so errorCode and errorMessage keep their earlier values.
        asrResult.isSuccess = false
        asrResultLiveData.postValue(asrResult)
    }

}
