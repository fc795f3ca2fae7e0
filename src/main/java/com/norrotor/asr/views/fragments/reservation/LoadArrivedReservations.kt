package com.norrotor.asr.views.fragments.reservation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.helpers.SharedSelectedReservation
import com.norrotor.asr.views.customviews.AsrProgressIndicator

/**
 * Keeps arrived, non-booker reservations, picks the selected one and initialises both key view
 * models.
 */
internal suspend fun CurrentReservationFragment.loadArrivedReservations(reservations: List<Reservations>) {
    // Filter arrived reservations
    for (reservation in reservations) {
        // The status match is case-sensitive, but the member type check ignores case.
        if (reservation.reservationStatus == "Arrived" && !reservation.memberType.equals("Booker", ignoreCase = true)) {
            // Appends without clearing, so entries added before this call remain.
            reservationsList.add(reservation)
        }
    }

    activeReservationList = reservationsList

    // Update visibility of dropdown based on list size
    if (reservationsList.size == 1) {
        binding.dropdownImage.visibility = View.GONE
    }

    // Exit if no active reservations
    if (reservationsList.isEmpty()) {
        // An empty bundle still notifies CheckoutRefresh listeners that nothing is active.
        setFragmentResult("CheckoutRefresh", Bundle())
        return
    }

    // Defaults to the first match; a preselected id may override it below.
    selectedReservation = reservationsList[0]

    if (activity != null) {
        // Share the selected reservation
        SharedSelectedReservation.setSelectedReservation(selectedReservation)
    }

    // Check if a specific reservation was preselected
    activity?.intent?.extras?.get("selectedReservationID")?.let { selectedReservationId ->
        if ((selectedReservationId as String).isNotEmpty()) {
            // Check if reservations list contains the preselected reservation
            val preselectedReservation = reservationsList.find { reservation ->
                return@find reservation.pmsResId == selectedReservationId
            }

            // An unknown id keeps the first reservation, but the id is still cleared.
            if (preselectedReservation != null) {
                // Use preselected reservation as default
                selectedReservation = preselectedReservation
                SharedSelectedReservation.setSelectedReservation(selectedReservation)
            }

            // Clear the preselected reservation id
            activity?.intent?.putExtra("selectedReservationID", "")
        }
    }

    // Hide progress indicator
    activity?.let { AsrProgressIndicator.showProgressIndicator(it, false) }

    // Initialize key view models
    activity?.let {
        // Both view models receive the first reservation even when a preselected one was chosen.
        saflokKeyViewModel.initActivityContext(
            it,
            reservationsList,
            reservationsList[0]
        )
        assabloyKeyViewModel.initActivityContext(
            it,
            reservationsList,
            reservationsList[0]
        )
    }

    // Fetch additional data and update UI
    dataBaseCall()
    if (reservationsList.size == 1) {
        binding.dropdownImage.visibility = View.GONE
    }
}
