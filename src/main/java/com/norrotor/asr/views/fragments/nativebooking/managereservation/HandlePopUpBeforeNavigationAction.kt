package com.norrotor.asr.views.fragments.nativebooking.managereservation

import com.norrotor.asr.Configurations
import com.norrotor.asr.business.booking.reservation.ManageReservationVoucherPopUpResponse

/**
     * Navigates to the search list when the pop-up's target screen is the native booking search list
     */
    private class HandlePopUpBeforeNavigationAction(
        private val response: ManageReservationVoucherPopUpResponse,
        private val fragment: NativeBookingManageReservationFragment
    ) : () -> Unit {
        override fun invoke() {
            // Only the native booking search list target triggers navigation. Any other target
            // screen makes this action do nothing.
            if (response.navigationScreen == Configurations.NavigationScreen.NativeBookingSearchListScreen) {
                fragment.handleSearchListNavigation()

            }
        }

    }
