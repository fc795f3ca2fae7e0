/*
 * Holds before-tax, after-tax and tax amounts as nullable strings that Gson reads, with each
 * amount also given in a preferred-currency variant.
 */
package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BasePrice(
    @SerializedName("amountBeforeTax") val amountBeforeTax: String?,
    @SerializedName("amountBeforeTaxPrefCurr") val amountBeforeTaxPrefCurr: String?,
    @SerializedName("amountAfterTax") val amountAfterTax: String?,
    @SerializedName("amountAfterTaxPrefCurr") val amountAfterTaxPrefCurr: String?,
    @SerializedName("taxAmount") val taxAmount: String?,
    @Transient var displayAmountBeforeTax: String? = null,
    @Transient var displayAmountAfterTax: String? = null,
    @Transient var displayAmountBeforeTaxPrefCurr: String? = null,
    @Transient var displayAmountAfterTaxPrefCurr: String? = null,
    @Transient val isPriceSelected: String? = null
) : Serializable
