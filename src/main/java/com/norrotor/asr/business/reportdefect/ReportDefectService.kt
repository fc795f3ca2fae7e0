/*
 * Carries one defect-report service entry; Gson binds each property to the JSON key named in its
 * SerializedName annotation.
 */
package com.norrotor.asr.business.reportdefect

import com.google.gson.annotations.SerializedName

/**
 * Amount and ids are strings, so they travel as JSON strings.
 */
data class ReportDefectService(
    @SerializedName("categoryName")
    var categoryName: String,
    @SerializedName("categoryType")
    var categoryType: String,
    @SerializedName("categoryId")
    var categoryId: String,
    @SerializedName("amount")
    var amount: String,
    @SerializedName("categoryRemarks")
    var categoryRemarks: String,
    @SerializedName("housekeepingSystemId")
    var housekeepingSystemId: String,
    @SerializedName("pmsSystemId")
    var pmsSystemId: String
)
