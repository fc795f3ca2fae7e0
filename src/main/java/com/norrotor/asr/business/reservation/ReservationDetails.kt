/*
 * Holds reservation details for Java serialization; Gson fills the annotated fields, and only
 * reservations is closed to outside assignment.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReservationDetails : Serializable {

    @SerializedName("messageId")
    var messageId: String? = null

    @SerializedName("memberId")
    var memberId: String? = null

    // Filled in by Gson; read-only for callers
    @SerializedName("reservations")
    var reservations: List<GetReservationDetailsResponse.Reservation>? = null
        private set

    /**
     * The remaining four properties carry no annotation, so Gson maps them by their own names.
     */
    var propertyCode: String? = null

    var checkInDate: String? = null

    var checkOutDate: String? = null

    var totalRooms: String? = null
}
