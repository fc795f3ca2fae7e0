/*
 * Pairs an age qualifying code with its extra-guest charge; AddOnPrice holds a list of these
 * pairs.
 */
package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdditionalGuestAmountList(
    @SerializedName("ageQualifyingCode") val ageQualifyingCode: String?,
    @SerializedName("additionalGuestAmount") val additionalGuestAmount: AdditionalGuestAmount?
) : Serializable
