/*
 * Callback for a tapped reservation item, which may be null.
 */
package com.norrotor.asr.views.activities

import com.norrotor.asr.business.reservation.GetReservationDetailsResponse

interface OnClick {
    fun onClicked(item: GetReservationDetailsResponse.Reservation?)
}
