/*
 * Cart callback that, on success, clears the fragment's stack, resets the saved selection state
 * and apartment info, then reruns the result search.
 */
package com.norrotor.asr.views.fragments.nativebooking

import com.norrotor.asr.business.booking.cart.NativeBookingCartInterface

class GotoApartmentCartListener(private val fragment: NativeBookingSearchListFragment) :
    NativeBookingCartInterface {
    override fun isNativeBookingAPISucceeded(isSucceeded: Boolean) {
        // When the call failed, nothing is changed.
        if (isSucceeded) {
            fragment.removeFragmentsFromStack()
            fragment.nativeBookingViewModel?.isFromViewPreviousSelectionFlow = false
            fragment.nativeBookingViewModel?.apartmentInfoModel?.resetApartmentInfo()
            fragment.onClickShowResultsButton()
        }
    }
}
