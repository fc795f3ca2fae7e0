/*
 * Maps the ServiceRequests JSON array to a mutable list, empty by default.
 */
package com.norrotor.asr.business.reportdefect

import com.google.gson.annotations.SerializedName

data class ReportDefectOutput(

    @SerializedName("ServiceRequests")
    var reportDefectServices: ArrayList<ReportDefectService> = arrayListOf()
)
