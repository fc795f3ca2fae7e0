/*
 * Holds one reservation's identifiers and checked-in flag, mapped by Gson to the listed JSON keys.
 */
package com.norrotor.asr.business.reservation.prearrival

import com.google.gson.annotations.SerializedName

data class CheckedInStatusReservationIDs(
    @SerializedName("pmsId")
    var pmsId: String? = null,
    @SerializedName("confirmationNumber")
    var confirmationNumber: String? = null,
    @SerializedName("checkedinStatus")
    var checkedinStatus: Boolean = false,
)
