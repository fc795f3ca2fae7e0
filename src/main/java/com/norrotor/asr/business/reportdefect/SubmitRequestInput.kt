/*
 * Gathers member, stay, property and service-request details, plus a date and a list of
 * sub-category lines, into one object whose @SerializedName keys fix the JSON names Gson uses.
 */
package com.norrotor.asr.business.reportdefect

import com.google.gson.annotations.SerializedName

/**
 * Each constructor parameter is non-null with no default, so every value must be supplied; the
 * Kotlin property requestSubCategories is written under the JSON key subCategories, and the amount
 * and attachments are plain strings.
 */
data class SubmitRequestInput(
        @SerializedName("memberId")
        var memberId: String,
        @SerializedName("memberFirstName")
        var memberFirstName: String,
        @SerializedName("memberLastName")
        var memberLastName: String,
        @SerializedName("channel")
        var channel: String,
        @SerializedName("roomNumber")
        var roomNumber: String,
        @SerializedName("confirmationNumber")
        var confirmationNumber: String,
        @SerializedName("pmsId")
        var pmsId: String,
        @SerializedName("propertyCode")
        var propertyCode: String,
        @SerializedName("serviceRequestId")
        var serviceRequestId: String,
        @SerializedName("serviceRequestDescription")
        var serviceRequestDescription: String,
        @SerializedName("serviceRequestNotes")
        var serviceRequestNotes: String,
        @SerializedName("serviceRequestAmount")
        var serviceRequestAmount: String,
        @SerializedName("attachments")
        var attachments: String,
        @SerializedName("requestType")
        var requestType: String,
        @SerializedName("date")
        var date: RequestDate,
        @SerializedName("subCategories")
        var requestSubCategories: List<RequestSubCategory>,
        @SerializedName("messageId")
        var messageId: String,
        @SerializedName("userId")
        var userId: String
)
