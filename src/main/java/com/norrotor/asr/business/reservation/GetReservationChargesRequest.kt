/*
 * Builds the body of a request for charges on one or more reservations. Gson serializes it using
 * the key names in the annotations.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName

data class GetReservationChargesRequest (
    @SerializedName("messageId") val messageId : String? = "",
    @SerializedName("language") val language : String? = "",
    @SerializedName("currency") val currency : String? = "",
    @SerializedName("propertyCode") val propertyCode : String? = "",
    @SerializedName("ReservationIDs") val reservationIDs : List<ReservationID>? = emptyList(),
    @SerializedName("memberId") val memberId : String? = ""
){
    /**
     * Each entry identifies one reservation by pmsId and confirmationNumber.
     */
    data class ReservationID(
        @SerializedName("pmsId") val pmsId : String? = "",
        @SerializedName("confirmationNumber") val confirmationNumber : String? = ""
    )
}
