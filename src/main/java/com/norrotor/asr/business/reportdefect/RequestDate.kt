/*
 * Carries a request's start and end dates plus a list of separate dates, all as strings.
 */
package com.norrotor.asr.business.reportdefect

import com.google.gson.annotations.SerializedName

data class RequestDate(
    @SerializedName("startDate")
    var startDate: String,
    @SerializedName("endDate")
    var endDate: String,
    @SerializedName("multiDates")
    var multiDates: List<String>
)
