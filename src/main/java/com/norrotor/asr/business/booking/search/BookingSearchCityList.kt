/*
 * City entry for booking search, read by Gson; every field is a nullable string, left null when
 * its key is absent.
 */
package com.norrotor.asr.business.booking.search

import com.google.gson.annotations.SerializedName

data class BookingSearchCityList(
    @SerializedName("city")
    val city: String?,
    @SerializedName("childAge")
    val childAge: String?,
    @SerializedName("cityName")
    val cityName: String?,
    @SerializedName("cityNameEn")
    val cityNameEn: String?
)
