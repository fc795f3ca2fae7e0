/*
 * Holds one tax line mapped by Gson: amount and description, plus a mutable calculatedTaxAmount
 * that defaults to null.
 */
package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Taxes (
        @SerializedName("taxAmount")
        val taxAmount: String?,
        var calculatedTaxAmount: String? = null,
        @SerializedName("taxDescription")
        val taxDescription: String?
) : Serializable
