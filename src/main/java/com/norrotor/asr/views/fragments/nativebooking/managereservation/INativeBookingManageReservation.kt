/*
 * Declares callbacks taking an item position, or nullable flight and date-time strings.
 */
package com.norrotor.asr.views.fragments.nativebooking.managereservation

interface INativeBookingManageReservation {
    fun editDetailsPerItemClick(position: Int)
    fun updateAirportTransferDetails(Flight: String?, dateTime: String?)
}
