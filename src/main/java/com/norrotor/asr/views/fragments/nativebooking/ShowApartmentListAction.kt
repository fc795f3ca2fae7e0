/*
 * Shows a progress dialog, requests the apartment list for one property code and observes it on
 * the fragment's view lifecycle. When data arrives, it either shows an error under the code field
 * or marks voucher-tagged rooms unavailable and continues to the apartment screen or a city filter
 * search.
 */
package com.norrotor.asr.views.fragments.nativebooking

import android.view.View
import com.norrotor.asr.Configurations
import com.norrotor.asr.views.customviews.AsrProgressIndicator

/**
 * Second name for the same class; both names share one implementation.
 */
internal typealias RateUnavailableDialogAction = ShowApartmentListAction

internal class ShowApartmentListAction(
    private val fragment: NativeBookingSearchListFragment,
    private val propertyCode: String
) : Function0<Unit> {
    override fun invoke() {
        AsrProgressIndicator.showProgressIndicator(
            fragment.requireActivity(),
            false
        )
        fragment.nativeBookingViewModel?.let { nativeBookingViewModel ->
            val apartmentListByPageResponse = nativeBookingViewModel.getApartmentList(
                context = fragment.requireContext(),
                propertyCode = propertyCode
            )
            // If getApartmentList returns null, no observer is attached.
            apartmentListByPageResponse?.observe(
                fragment.viewLifecycleOwner
            ) {

                AsrProgressIndicator.dialogDismiss()
                // Null emissions dismiss the dialog but change nothing else.
                if (it != null) {

                    val errorMessage =
                        fragment.nativeBookingViewModel?.processPropertyList(fragment.requireContext())
                    // A non-empty error message is shown under the code field, and the apply
                    // button is re-evaluated against the current input.
                    if (errorMessage?.isNullOrEmpty() == false) {

                        fragment.binding.invalidCodeErrorTV.visibility =
                            View.VISIBLE
                        fragment.binding.invalidCodeErrorTV.text =
                            errorMessage
                        fragment.enableApplyButton(fragment.validateInput())
                    } else {

                        fragment.nativeBookingViewModel?.apartmentInfoModel?.isVoucherTaggedRoomsUnavailable =
                            true

                        // Property destinations go straight to the apartment screen; any other
                        // destination type runs the city filter search.
                        if (fragment.nativeBookingViewModel?.propertyInfoModel?.selectedDestinationType == Configurations.NativeBookingSearchDestination.PropertyDestination) {

                            fragment.goToAprtmentScreen()
                        } else {
                            fragment.callFilterApiForCity()
                        }
                    }
                }
            }
        }
    }
}
