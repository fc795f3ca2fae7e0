/*
 * Handles a successful checkout payment response for the reservation summary screen. It closes the
 * progress dialog, records a submitted purchase analytics event, and stores a status entry for
 * each charged reservation through the view model. It then pops the back stack and opens the
 * success screen with flags, the clicked reservation and a key-collection message.
 */
package com.norrotor.asr.views.fragments.reservation

import androidx.core.os.bundleOf
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.ReservationStatusCheck
import com.norrotor.asr.business.reservation.getBooleanValue
import com.norrotor.asr.business.reservation.prearrival.SaveCheckedInStatusResponse
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.views.customviews.AsrProgressIndicator

private class CheckoutPaymentSuccessAction(private val fragment: ReservationSummaryFragment) : (SaveCheckedInStatusResponse) -> Unit {
    override fun invoke(response: SaveCheckedInStatusResponse) {
        AsrProgressIndicator.dialogDismiss()
        GuestAnalyticsHelper.trackCTAForm(
            "submitted",
            "purchase",
            "check out payment",
            -1,
            null,
            null,
            0,
            "",
            fragment.eventId,
            ""
        )
        // The list holds one entry per reservation in the charges response, with all three flags
        // set to true; an empty reservations list still reaches insertPaymentData as an empty
        // list.
        val reservationStatus = mutableListOf<ReservationStatusCheck>()
        fragment.chargesResponse.reservations.forEach {
            val reservation = ReservationStatusCheck(
                true,
                true,
                true, it.confirmationNumber.toString(), it.pmsResId
            )
            reservationStatus.add(reservation)
        }
        // The payment data is not stored when the fragment has no activity.
        fragment.activity?.let {
            fragment.reservationViewModel.insertPaymentData(
                it,
                reservationStatus
            )
        }
        GuestAnalyticsHelper.trackCTAForm("submitted", "purchase", "check out payment", -1, null, null, 0, "", fragment.eventId, "")
        fragment.activity?.supportFragmentManager?.popBackStack()
        val successFragment = SuccessRegistrationFragment()
        val bundle = bundleOf(
            "isNonRpdProperty" to true,
            "selectedReservations" to fragment.clickedReservation,
            "isHealthEnabled" to fragment.propertyDetails.isHealthDeclarationEnabled.getBooleanValue(),
        )
        // The key is only added when the flow came from checkout; otherwise it is absent rather
        // than false.
        if (fragment.isCameFromCheckout) {
            bundle.putBoolean("fromCurrentReservation", true)
        }
        // A check-in time of 15:00 turns ##time## into 15:00; a null time removes the placeholder
        // and leaves the rest of the text.
        val collectKey =
            fragment.getString(R.string.Upcoming_reservation_list_collect_your_keys)
                .replace("##time##", fragment.propertyDetails.checkInTime ?: "")
        bundle.putString("collectKeyMessage", collectKey)
        successFragment.arguments = bundle
        (fragment.activity as MainActivity).addFragment(successFragment)
    }
}
