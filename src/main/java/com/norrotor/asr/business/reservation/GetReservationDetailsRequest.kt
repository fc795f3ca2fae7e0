/*
 * Immutable request body whose Kotlin names differ from its JSON keys: pmtResId is sent as pmsId,
 * resvNameId as confirmationNumber and propertyId as propertyCode. Strings default to empty and
 * includeSharer defaults to false.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName

data class GetReservationDetailsRequest(
    @SerializedName("messageId") val requestId: String? = "",
    @SerializedName("pmsId") val pmtResId: String? = "",
    @SerializedName("includeSharer") val includeSharer: Boolean = false,
    @SerializedName("language") val preferredLanguage: String? = "",
    @SerializedName("currency") val preferredCurrencyCode: String? = "",
    @SerializedName("confirmationNumber") val resvNameId: String? = "",
    @SerializedName("propertyCode") val propertyId: String? = "",
    @SerializedName("memberId") val memberId: String? = ""
)
