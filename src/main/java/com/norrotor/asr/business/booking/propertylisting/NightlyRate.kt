/*
 * Holds one night's date and its price, tax and fee breakdown, all as strings.
 */
package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * displayDate and displayPriceWithTaxAndFee start null and, being transient, are skipped by Gson
 * and Java serialization, so a caller must set them.
 */
data class NightlyRate(
    @SerializedName("date") var date: String?,
    @Transient var displayDate: String? = null,
    @SerializedName("price") var price: String?,
    @SerializedName("tax") var tax: String?,
    @SerializedName("fee") var fee: String?,
    @SerializedName("priceWithTaxAndFee") var priceWithTaxAndFee: String?,
    @Transient var displayPriceWithTaxAndFee: String? = null
) : Serializable
