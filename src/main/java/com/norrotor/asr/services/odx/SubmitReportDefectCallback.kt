/*
 * Publishes the outcome of submitting a defect report to the LiveData given at construction. A 2xx
 * body is passed through and logged as Gson JSON. An HTTP error becomes a SubmitRequestOutput
 * built from the error body's errorCode and errorMessage, and a transport failure posts null.
 */
package com.norrotor.asr.services.odx

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norrotor.asr.business.reportdefect.SubmitRequestOutput
import com.norrotor.asr.configs.utils.ASRLoger
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubmitReportDefectCallback constructor(private val submitReportDefectLiveData: MutableLiveData<SubmitRequestOutput>) :
    Callback<SubmitRequestOutput?> {
    override fun onResponse(
        call: Call<SubmitRequestOutput?>,
        response: Response<SubmitRequestOutput?>
    ) {
        if (response.isSuccessful) {
            submitReportDefectLiveData.value = response.body()
            ASRLoger.writeLine(Log.INFO, "result == ", Gson().toJson(response.body()))
        } else {
            // Only a JSONException falls back to an empty object, in which case both fields read
            // as empty strings.
            val err = try {
                JSONObject(response.errorBody()?.charStream()?.readText())
            } catch (e: JSONException) {
                JSONObject()
            }
            val errorCode = err.optString("errorCode")
            val errorMessage =
                err.optString("errorMessage")


            // The arguments are positional: the five leading fields are left empty, and the sixth
            // flag is true only when errorCode is exactly the string 308. For example, an error
            // body {"errorCode":"308"} sets the flag, while "309" or a missing code leaves it
            // false.
            val errorOutput = SubmitRequestOutput(
                "",
                "",
                "",
                "",
                "",
                errorCode == "308",
              false,
                errorCode,
                errorMessage,
                false

            )
            submitReportDefectLiveData.value = errorOutput




            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())

        }


    }

    override fun onFailure(call: Call<SubmitRequestOutput?>, t: Throwable) {
        t.printStackTrace();
       submitReportDefectLiveData.value = null
    }

}
