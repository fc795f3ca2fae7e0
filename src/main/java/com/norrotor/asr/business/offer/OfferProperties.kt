/*
 * Wraps the OfferProperty list that Gson reads from the capitalised OfferProperties key.
 */
package com.norrotor.asr.business.offer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OfferProperties(
    @SerializedName("OfferProperties")
    val offerProperties: List<OfferProperty>
) : Serializable
