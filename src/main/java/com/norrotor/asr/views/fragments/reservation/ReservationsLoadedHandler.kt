package com.norrotor.asr.views.fragments.reservation

import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.business.reservation.healthDeclaration.DeclarationGuest

/**
 * Callback for when all saved reservations have been loaded from the
 * local database. Populates the view model with the current reservation
 * list, derives the declaration guests (including selection flags), then
 * kicks off the questionnaire and guest-details initialization steps.
 */
internal class ReservationsLoadedHandler(
    private val fragment: HealthDeclarationBaseFragment,
) : (List<Reservations>) -> Unit {

    override fun invoke(listReservation: List<Reservations>) {
        fragment.healthDeclarationViewModel.listReservation = listReservation
        // selectedReservations is lateinit; guests are only collected once it has been set
        val selectedReservations = try {
            fragment.selectedReservations
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        // Without a selection no guests are added, but existing guests are still deduplicated and
        // both follow-up steps still run.
        if (selectedReservations != null) {
            for (myReservation in selectedReservations) {
                if (myReservation.guests.isNotEmpty()) {
                    for (guest in myReservation.guests) {
                        val declarationGuest = DeclarationGuest()
                        declarationGuest.email = guest.email
                        declarationGuest.firstname = guest.firstName
                        declarationGuest.lastname = guest.lastName
                        declarationGuest.isPrimary = guest.isPrimary
                        declarationGuest.rmsMemberId = guest.pmsMemberID
                        declarationGuest.saluation = guest.salutation
                        // Compares emails case-insensitively with the signed-in profile. A null
                        // guest email matches only a null profile email. The matching guest is
                        // both locked and preselected.
                        declarationGuest.readOnly =
                            (guest.email?.lowercase() == UserInfoSingleTon.info.profile.email?.lowercase())
                        declarationGuest.selected =
                            guest.email?.lowercase() == UserInfoSingleTon.info.profile.email?.lowercase()
                        fragment.healthDeclarationViewModel.declarationGuests.add(declarationGuest)
                    }
                }
            }
        }

        /**
         * Removing duplicate guests
         */
        val declarationGuests = fragment.healthDeclarationViewModel.declarationGuests
        // The first guest per email wins, in list order. Each emission appends again, so earlier
        // entries are kept. Guests without an email are told apart by name and member id.
        val uniqueGuestEmails = mutableSetOf<String?>()
        val uniqueGuests = ArrayList<DeclarationGuest>()

        for (guest in declarationGuests) {
            val key = if (guest.email.isNullOrEmpty()) "${guest.firstname}|${guest.lastname}|${guest.rmsMemberId}" else guest.email
            if (uniqueGuestEmails.add(key)) {
                uniqueGuests.add(guest)
            }
        }
        fragment.healthDeclarationViewModel.declarationGuests = uniqueGuests
        // Questions are requested before guest details are initialized.
        fragment.getQestionsAPI(fragment.isfromSuccessScreen)
        fragment.initializeGuestDetails()
    }
}
