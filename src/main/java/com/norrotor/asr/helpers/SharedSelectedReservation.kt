/*
 * Keeps the chosen reservation and its property details in memory for the whole process; both are
 * null until set and are never persisted.
 */
package com.norrotor.asr.helpers

import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.Reservations

object SharedSelectedReservation {
    private var value: Reservations? = null
    var propertyDetails: PropertyDetails? = null

    fun setSelectedReservation(newValue: Reservations) {
        value = newValue
    }

    fun getSelectedReservation(): Reservations? {
        return value
    }
}
