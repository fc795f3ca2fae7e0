/*
 * Publishes reservation details from an asynchronous lookup into the LiveData given at
 * construction: the body on a 2xx status, null otherwise. On an error status the error body is
 * read as text and logged with the status code, while a transport failure posts null without
 * logging.
 */
package com.norrotor.asr.services.odx

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.norrotor.asr.business.reservation.ReservationDetails
import com.norrotor.asr.configs.utils.ASRLoger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReservationsDetailsByNameCallback(private val reservationDetailsMetaData: MutableLiveData<ReservationDetails>) : Callback<ReservationDetails> {
    override fun onResponse(
            call: Call<ReservationDetails>,
            response: Response<ReservationDetails>
    ) {
        if (response.isSuccessful) {
            reservationDetailsMetaData.value = response.body()
            ASRLoger.writeLine(Log.INFO, "", "Response === " + response.body())
        } else {
            reservationDetailsMetaData.value = null
            // readText consumes the error body's stream, so later code cannot read that body
            // again.
            ASRLoger.writeError("errorcode " + response.code() + "  Error value =======" + response.errorBody()!!.charStream().readText())
        }
    }

    override fun onFailure(call: Call<ReservationDetails>, t: Throwable) {
        reservationDetailsMetaData.value = null
    }

}
