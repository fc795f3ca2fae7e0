/*
 * Single-method callback that hands a clicked Property item to its listener.
 */
package com.norrotor.asr.views.activities

import com.norrotor.asr.business.reservation.retrieveReservation.Property

interface ClickAction {
    fun onClick(item: Property)
}
