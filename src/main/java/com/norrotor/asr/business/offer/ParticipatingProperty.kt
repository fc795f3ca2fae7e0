/*
 * Flat record of one property with its region, country and city names inline, read by Gson from
 * snake_case keys such as property_code.
 */
package com.norrotor.asr.business.offer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParticipatingProperty(
    @SerializedName("property_name")
    val propertyName: String,
    @SerializedName("property_code")
    val propertyCode: String,
    @SerializedName("region_name")
    val regionName: String,
    @SerializedName("country_name")
    val countryName: String,
    @SerializedName("city_name")
    val cityName: String,
): Serializable
