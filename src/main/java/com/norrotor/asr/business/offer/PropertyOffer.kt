/*
 * One region entry under OfferProperties: region name and Id key, with its countries, which nest
 * cities and then properties.
 */
package com.norrotor.asr.business.offer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PropertyOffer(
    @SerializedName("region")
    val region: String,
    @SerializedName("Id")
    val id: String,
    @SerializedName("countryList")
    val countryList: List<OfferPropertyListCountryList>
) : Serializable
