/*
 * Maps the MemberDefects JSON array to a list of MemberDefect.
 */
package com.norrotor.asr.business.reportdefect

import com.google.gson.annotations.SerializedName

data class MemberReportDetectOutput(
    @SerializedName("MemberDefects")
    var memberDefects: List<MemberDefect>
)
