/*
 * Holds one request's status; annotations map capitalized JSON keys such as CallId onto camelCase
 * properties.
 */
package com.norrotor.asr.business.reportdefect

import com.google.gson.annotations.SerializedName

data class RequestStatus(
    @SerializedName("CallId")
    var callId: String,
    @SerializedName("CallDescription")
    var callDescription: String,
    @SerializedName("Status")
    var status: String
)
