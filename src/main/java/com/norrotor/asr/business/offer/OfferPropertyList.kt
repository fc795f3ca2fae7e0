/*
 * Top level of the offer property JSON: the OfferProperties array, with one PropertyOffer per
 * region.
 */
package com.norrotor.asr.business.offer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OfferPropertyList(
    @SerializedName("OfferProperties") val offerProperties: List<PropertyOffer>
) : Serializable
