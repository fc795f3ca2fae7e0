/*
 * Gson-mapped request payload for defect services, carrying message, member, property code and
 * language under matching JSON keys.
 */
package com.norrotor.asr.business.reportdefect

import com.google.gson.annotations.SerializedName

data class DefectServicesInput (
    @SerializedName("messageId") var messageId: String,
    @SerializedName("memberId") var memberId: String,
    @SerializedName("propertyCode") var propertyCode: String,
    @SerializedName("language") var language: String,
)
