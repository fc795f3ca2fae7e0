/*
 * Defines a file-private no-argument callback whose invoke does nothing.
 */
package com.norrotor.asr.views.fragments.nativebooking.managereservation

private object CancelReservationClickFirst : () -> Unit
{
    override fun invoke() {
    }

}
