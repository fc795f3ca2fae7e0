/*
 * File-private singleton no-argument callback whose invoke does nothing at all.
 */
package com.norrotor.asr.views.fragments.reservation

private object UpcomingReservationNoOpAction1 : Function0<Unit> {
    override fun invoke() {}
}
