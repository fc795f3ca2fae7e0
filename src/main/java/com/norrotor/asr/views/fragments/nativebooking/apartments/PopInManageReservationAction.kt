/*
 * Runs as a no-argument callback after the manage-reservation voucher pop-up, moving the rooms
 * listing fragment to its next screen only when the response's navigation screen is NextScreen;
 * otherwise it does nothing.
 */
package com.norrotor.asr.views.fragments.nativebooking.apartments

import com.norrotor.asr.Configurations
import com.norrotor.asr.business.booking.reservation.ManageReservationVoucherPopUpResponse

internal class PopInManageReservationAction(
        private val response: ManageReservationVoucherPopUpResponse,
        private val fragment: NativeBookingRoomsListingFragment) : (() -> Unit) {

    /**
     * Goes to the next screen when the response asks for it.
     *
     */
    override fun invoke() {
        if (response.navigationScreen == Configurations.NavigationScreen.NextScreen) {
            fragment.gotoNextScreen()
        }
    }
}
