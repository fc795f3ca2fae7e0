package com.norrotor.asr.views.fragments.reservation

import androidx.lifecycle.LiveData
import com.norrotor.asr.business.reservation.Reservations

/**
 * Wrapper that subscribes to the local reservations LiveData and feeds
 * the resulting list into [ReservationsLoadedHandler].
 */
internal class GuestDataObserverSetup(
    private val result: LiveData<List<Reservations>>,
    private val fragment: HealthDeclarationBaseFragment,
) {
    fun observe() {
        val handler = ReservationsLoadedHandler(fragment)
        // Tied to the view lifecycle, so emissions stop once the view is destroyed. Every emission
        // reruns the handler.
        result.observe(fragment.viewLifecycleOwner) { handler(it) }
    }
}
