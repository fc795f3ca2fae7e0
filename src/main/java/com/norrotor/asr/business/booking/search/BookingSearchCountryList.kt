/*
 * Country entry read by Gson: a country code with a local and an English name and a child-age
 * value, all nullable strings.
 */
package com.norrotor.asr.business.booking.search

import com.google.gson.annotations.SerializedName

data class BookingSearchCountryList(
    @SerializedName("countryCode")
    val countryCode: String?,
    @SerializedName("childAge")
    val childAge: String?,
    @SerializedName("countryName")
    val countryName: String?,
    @SerializedName("countryNameEn")
    val countryNameEn: String?
)
