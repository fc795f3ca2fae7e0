/*
 * One popular destination as mapped by Gson: image URL, city name, English city name and country
 * name, all declared non-null.
 */
package com.norrotor.asr.business.populardestination

import com.google.gson.annotations.SerializedName

data class City(
    @SerializedName("cityImage")
    var cityImage: String,
    @SerializedName("cityName")
    var cityName: String,
    @SerializedName("cityNameEn")
    var cityNameEn: String,
    @SerializedName("countryName")
    var countryName: String
)
