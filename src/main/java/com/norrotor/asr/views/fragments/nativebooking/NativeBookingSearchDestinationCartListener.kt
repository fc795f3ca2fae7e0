/*
 * Receives the booking cart call result for the search-destination fragment. It always dismisses
 * the progress dialog first. It opens the previous-selection dialog only when the call succeeded
 * and the cart holds at least one item; a null cart list is treated as size 0.
 */
package com.norrotor.asr.views.fragments.nativebooking

import com.norrotor.asr.business.booking.cart.NativeBookingCartInterface
import com.norrotor.asr.views.customviews.AsrProgressIndicator

class NativeBookingSearchDestinationCartListener(fragment: NativeBookingSearchDestinationFragment) :
    NativeBookingCartInterface {

    private val fragment: NativeBookingSearchDestinationFragment = fragment
    override fun isNativeBookingAPISucceeded(success: Boolean) {
        AsrProgressIndicator.dialogDismiss()
        if(success){
            if(fragment.nativeBookingViewModel?.apartmentInfoModel?.bookingCartResponse?.cartItems != null && ((fragment.nativeBookingViewModel?.apartmentInfoModel?.bookingCartResponse?.cartItems?.size)?:0) > 0)
                fragment.showViewPreviousSelectionDialog()
        }
    }
}
