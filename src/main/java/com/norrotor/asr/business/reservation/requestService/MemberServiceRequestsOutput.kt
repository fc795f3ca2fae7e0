/*
 * Wraps the member service requests read from the "serviceRequests" key.
 */
package com.norrotor.asr.business.reservation.requestService

import com.google.gson.annotations.SerializedName

data class MemberServiceRequestsOutput(
    @SerializedName("serviceRequests")
    val memberServiceRequests: List<MemberServiceRequest>
)
