/*
 * One country in a region: its name and Id, with its cities under cityList, each holding
 * properties.
 */
package com.norrotor.asr.business.offer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OfferPropertyListCountryList(
    @SerializedName("country")
    val country: String,
    @SerializedName("Id")
    val id: String,
    @SerializedName("cityList")
    val cityList: List<OfferPropertyListCityList>
) : Serializable
