/*
 * Holds one member's reported defect as read from or sent as JSON through Gson: request, booking,
 * charge and image details, plus two local-only values and a date string formatted for display.
 */
package com.norrotor.asr.business.reportdefect

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.business.helper.CommonUtility

data class MemberDefect(
    @SerializedName("roomNumber")
    var roomNumber: String,
    @SerializedName("confirmationNumber")
    var confirmationNumber: String,
    @SerializedName("propertyCode")
    var propertyCode: String,
    @SerializedName("requestName")
    var requestName: String,
    @SerializedName("requestedDate")
    var requestedDate: String,
    @SerializedName("requestedETADate")
    var requestedETADate: String,
    @SerializedName("requestStatus")
    var requestStatus: String,
    @SerializedName("registeredRequestId")
    var registeredRequestId: String,
    @SerializedName("MemberId")
    var memberId: String,
    @SerializedName("AmountDue")
    var amountDue: String,
    @SerializedName("propertyCurrency")
    var propertyCurrency: String,
    @SerializedName("currencyConversionRate")
    var currencyConversionRate: String,
    @SerializedName("subCategoryId")
    var categoryId: String,
    @SerializedName("description")
    var description: String,
    @SerializedName("defectImages")
    var defectImages: List<DefectImage>,
    @Transient
    var isNonKnowCrossRequest: Boolean,
    @Transient
    var imageBase64: String
) {
    /**
     * Recomputed on every read by passing requestedDate and the pattern dd MMM yyyy, hh:mm a to
     * the helper; it has no backing field, so it is never written to JSON.
     */
    val requestedDisplayDate: String get() = CommonUtility.getDateTimeFromFormattedString(
        requestedDate,
        "dd MMM yyyy, hh:mm a"
    ).toString()
}
