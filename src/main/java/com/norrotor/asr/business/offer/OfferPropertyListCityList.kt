/*
 * One city in the tree: its city name and Id key, with its properties read from propertyList.
 */
package com.norrotor.asr.business.offer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OfferPropertyListCityList(
    @SerializedName("city")
    val city: String,
    @SerializedName("Id")
    val id: String,
    @SerializedName("propertyList")
    val propertyList: List<OfferPropertyListDetail>
) : Serializable
