/*
 * Holds one member service request read from JSON by Gson, mapping keys via @SerializedName, and
 * derives display strings for its dates. The ETA date is reformatted with DateConversionUtil and
 * the configured account-activity format, while the requested date passes through unchanged.
 */
package com.norrotor.asr.business.reservation.requestService

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.business.reportdefect.RequestSubCategory
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.DateConversionUtil

data class MemberServiceRequest(
    @SerializedName("roomNumber") var roomNumber: String? = null,
    @SerializedName("confirmationNumber") var confirmationNumber: String? = null,
    @SerializedName("propertyCode") var propertyCode: String? = null,
    @SerializedName("requestName") var requestName: String? = null,
    @SerializedName("requestedDate") var requestedDate: String? = null,
    @SerializedName("requestedETADate") var requestedEtaDate: String? = null,
    @SerializedName("requestStatus") var requestStatus: String? = null,
    @SerializedName("registeredRequestId") var requestId: String? = null,
    @SerializedName("MemberId") var memberId: String? = null,
    @SerializedName("AmountDue") var amountDue: String? = "",
    var amountDueDisplay: String? = null,
    var isNonKnowCrossRequest: Boolean? = null,
    var preferredCurrency: String? = null,
    @SerializedName("propertyCurrency") val propertyCurrency: String? = null,
    @SerializedName("currencyConversionRate") val currencyConversionRate: String? = null,
    @SerializedName("subCategoryId") var categoryId: String? = null,
    @SerializedName("description") var requestNotes: String? = null,
    @SerializedName("quantity") val quantity: String? = null,
    var subCategories: ArrayList<RequestSubCategory>? = null
) {

    val requestedEtaDisplayDate: String get() {
        // Null or empty input returns an empty string before the converter is called, so this
        // getter never yields null.
        if (requestedEtaDate.isNullOrEmpty()) return ""
        return DateConversionUtil.convertDate(
            requestedEtaDate.toString(),
            AsrConfig.accountActivityDateConversionFormat
        )
    }

    /**
     * Returns requestedDate unformatted, or null when it is absent.
     */
    val requestedDisplayDate: String? get() {
        return requestedDate?.toString()
    }

}
