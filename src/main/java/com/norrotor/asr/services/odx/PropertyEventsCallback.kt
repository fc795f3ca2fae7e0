/*
 * Publishes property events into LiveData. A successful status prints the parsed EventsOutput as
 * JSON to standard output and then sends it. A non-success status or a transport failure sends
 * null. Only the non-success branch writes the HTTP code to the log, while failures print the
 * throwable's localized message.
 */
package com.norrotor.asr.services.odx

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.norrotor.asr.business.reservation.events.EventsOutput
import com.norrotor.asr.configs.utils.ASRLoger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PropertyEventsCallback(
    private var propertyEventsLiveData: MutableLiveData<EventsOutput>,
) : Callback<EventsOutput> {

    override fun onResponse(
        call: Call<EventsOutput?>,
        response: Response<EventsOutput?>
    ) {


        if (response.isSuccessful) {
            println("ResponseEvents" + Gson().toJson(response.body()))
            propertyEventsLiveData.value = response.body()
        } else {
            propertyEventsLiveData.value = null
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }
    }

    override fun onFailure(call: Call<EventsOutput?>, t: Throwable) {
        // Gson serializes the message as a quoted JSON string, and a null message prints as null.
        println("ResponseEventsError" + Gson().toJson(t.localizedMessage))
        propertyEventsLiveData.value = null

    }

}
