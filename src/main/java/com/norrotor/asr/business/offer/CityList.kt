/*
 * One city with English and Chinese names and its properties, nested inside CountryList.
 */
package com.norrotor.asr.business.offer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CityList(
    val city: String,
    @SerializedName("city_en")
    val cityEn: String,
    @SerializedName("city_zh")
    val cityZh: String,
    val propertyList: List<PropertyList>
) : Serializable
