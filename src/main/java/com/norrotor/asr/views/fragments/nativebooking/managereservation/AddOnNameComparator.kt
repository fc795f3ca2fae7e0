/*
 * Orders reservation add-ons by addOnName using compareValues, so an add-on with a null name sorts
 * before any named one.
 */
package com.norrotor.asr.views.fragments.nativebooking.managereservation

import com.norrotor.asr.business.booking.reservation.ManageReservationAddonOutput

class AddOnNameComparator : Comparator<ManageReservationAddonOutput> {
    override fun compare(a: ManageReservationAddonOutput, b: ManageReservationAddonOutput): Int = compareValues(a.addOnName, b.addOnName)
}
