package com.norrotor.asr.views.fragments.reservation

import androidx.lifecycle.LiveData
import com.norrotor.asr.business.reservation.Reservations

/**
 * Loads all saved reservations from the local DB and returns a
 * [LiveData] handle that the caller can subscribe to for further
 * processing (see [GuestDataObserverSetup]).
 */
internal class AllReservationsLoader(
    private val fragment: HealthDeclarationBaseFragment,
) {
    /**
     * Must be called from a coroutine. The reservations arrive through the returned LiveData.
     */
    suspend fun load(): LiveData<List<Reservations>> {
        return fragment.reservationLocalDBRepository.getAllReservation()
    }
}
