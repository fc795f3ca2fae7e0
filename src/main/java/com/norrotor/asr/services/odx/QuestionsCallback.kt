/*
 * Publishes the outcome of an asynchronous questions request into the LiveData given at
 * construction. On success the parsed body is passed through. An HTTP error becomes a fresh
 * Questions object carrying the server's errorCode and errorMessage, while a transport failure
 * posts null, so observers can tell the two kinds of failure apart.
 */
package com.norrotor.asr.services.odx

import androidx.lifecycle.MutableLiveData
import com.norrotor.asr.business.reservation.healthDeclaration.Questions
import com.norrotor.asr.configs.utils.ASRLoger
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuestionsCallback constructor(private val questionsLiveData: MutableLiveData<Questions>) :
    Callback<Questions> {
    override fun onResponse(call: Call<Questions>, response: Response<Questions>) {
        if (response.isSuccessful) {
            questionsLiveData.value = response.body()
        } else {
            // If the error body is absent, unreadable or not JSON, the exception is caught and an
            // empty object is used, so the optString calls below yield empty strings instead of
            // throwing.
            val err = try { JSONObject(response.errorBody()?.charStream()?.readText()) } catch (e: Exception) { JSONObject() }
            var errorCode = err.optString("errorCode")
                var errorMessage = err.optString("errorMessage")
                val errorQuestions = Questions()
                errorQuestions.errorCode = errorCode
                errorQuestions.errorMessage = errorMessage
                questionsLiveData.value = errorQuestions

            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }

    }

    override fun onFailure(call: Call<Questions>, t: Throwable) {
        questionsLiveData.value = null
    }

}
