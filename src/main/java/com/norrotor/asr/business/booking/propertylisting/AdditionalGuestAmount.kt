/*
 * Carries one extra-guest charge as Gson reads it from JSON, keeping before-tax, after-tax and tax
 * amounts as strings, with PrefCurr variants of the before-tax and after-tax figures.
 */
package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdditionalGuestAmount(
    @SerializedName("amountBeforeTax") val amountBeforeTax: String?,
    @SerializedName("amountBeforeTaxPrefCurr") val amountBeforeTaxPrefCurr: String?,
    @SerializedName("amountAfterTax") val amountAfterTax: String?,
    @SerializedName("amountAfterTaxPrefCurr") val amountAfterTaxPrefCurr: String?,
    @SerializedName("taxAmount") val taxAmount: String?,
    @Transient var displayAmountBeforeTax: String? = null,
    @Transient var displayAmountAfterTax: String? = null,
    @Transient var displayAmountBeforeTaxPrefCurr: String? = null,
    @Transient var displayAmountAfterTaxPrefCurr: String? = null,
    @Transient val isAdditionalGuestAmountSelected: String? = null
) : Serializable
