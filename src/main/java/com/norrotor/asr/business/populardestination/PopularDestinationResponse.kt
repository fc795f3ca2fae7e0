package com.norrotor.asr.business.populardestination

import com.google.gson.annotations.SerializedName

/*
 * Model class for Response of getPopularDestinations API
 * */
data class PopularDestinationResponse(

    @SerializedName("messageId") var messageId: String? = null,
    @SerializedName("startDate") var startDate: Int = 0,
    @SerializedName("endDate") var endDate: Int = 0,
    @SerializedName("cityList") var cityList: ArrayList<City> = ArrayList()
)
