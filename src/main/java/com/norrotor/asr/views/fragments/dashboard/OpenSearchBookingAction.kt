package com.norrotor.asr.views.fragments.dashboard

/**
 * Invoking this callback has no effect.
 */
internal object OpenSearchBookingAction : Function0<Unit> {

    override fun invoke() {
    }
}
