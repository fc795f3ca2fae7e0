/*
 * Request body that saves checked-in status for a batch of reservations under one property code
 * and rate plan, plus whatever fields BaseBookingModelRequest adds when Gson serializes it.
 */
package com.norrotor.asr.business.reservation.prearrival

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.business.booking.search.BaseBookingModelRequest

data class SaveCheckedInStatusRequest(
    @SerializedName("propertyCode")
    var propertyCode: String? = null,
    @SerializedName("ratePlanName")
    var ratePlanName: String? = null,
    @SerializedName("reservationIDs")
    var reservationIDs: List<CheckedInStatusReservationIDs>? = null
) : BaseBookingModelRequest()
