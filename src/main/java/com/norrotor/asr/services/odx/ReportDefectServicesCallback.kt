/*
 * Publishes the result of an asynchronous report-defect services request into the LiveData given
 * at construction. A 2xx status delivers the parsed body, and an HTTP error or a transport failure
 * delivers null. Successful bodies are serialised to JSON with Gson before they are logged.
 */
package com.norrotor.asr.services.odx

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norrotor.asr.business.reportdefect.ReportDefectOutput
import com.norrotor.asr.configs.utils.ASRLoger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReportDefectServicesCallback constructor(private val reportDefectServicesLiveData: MutableLiveData<ReportDefectOutput>) :
    Callback<ReportDefectOutput?> {
    override fun onResponse(
        call: Call<ReportDefectOutput?>,
        response: Response<ReportDefectOutput?>
    ) {
        if (response.isSuccessful) {
            reportDefectServicesLiveData.value = response.body()
            ASRLoger.writeLine(Log.INFO, "result == ", Gson().toJson(response.body()))
        } else {

            reportDefectServicesLiveData.value = null
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }
    }

    /**
     * The stack trace is printed before null is posted, and nothing else about the failure reaches
     * observers.
     */
    override fun onFailure(call: Call<ReportDefectOutput?>, t: Throwable) {
        t.printStackTrace();
       reportDefectServicesLiveData.value = null
    }

}
