/*
 * One country, with English and Chinese names read from country_en and country_zh, and its list of
 * cities.
 */
package com.norrotor.asr.business.offer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CountryList(
    val country: String,
    @SerializedName("country_en")
    val countryEn: String,
    @SerializedName("country_zh")
    val countryZh: String,
    val cityList: List<CityList>
) : Serializable
