/*
 * Holds an add-on price that Gson fills from JSON: effective and expiry dates as raw strings, a
 * base price, and extra-guest charges keyed by age code.
 */
package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddOnPrice(
    @SerializedName("effectiveDate") val effectiveDate: String?,
    @SerializedName("expireDate") val expireDate: String?,
    @SerializedName("base") val basePrice: BasePrice?,
    @SerializedName("additionalGuestAmount") val additionalGuestAmountList: List<AdditionalGuestAmountList>?
) : Serializable
