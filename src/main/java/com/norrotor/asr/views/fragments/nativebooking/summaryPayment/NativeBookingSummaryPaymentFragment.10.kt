package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.views.activities.RWDActivity
import com.norrotor.asr.views.fragments.ASRBaseFragment

/**
 * Summary and payment step of native booking. It sends a reservation result to the payment page,
 * the confirmation screen or error handling.
 */
class NativeBookingSummaryPaymentFragment : ASRBaseFragment(),
    INativeBookingSummaryPaymentFragment {

    private var errorBy: String = ""
    internal lateinit var nativebookingviewmodel: NativeBookingViewModel

    /**
     * success says whether the last reservation call succeeded. isfromRwd says whether this call
     * comes back from the payment page.
     */
    private fun handleReservationResponse(success: Boolean, isfromRwd: Boolean) {
        if (success) {
            // The payment page opens only when the initiate response has a non-empty paymentURL
            // and the call does not come from RWD. A successful return from RWD falls through to
            // confirmation, so the payment page is not opened again.
            if (!nativebookingviewmodel.paymentInfoViewModel.initiateReservationResponse?.paymentURL.isNullOrEmpty() && !isfromRwd) {
                val rwdIntent = Intent(requireActivity(), RWDActivity::class.java)
                rwdIntent.putExtra("LoadUrl", nativebookingviewmodel.paymentInfoViewModel.initiateReservationResponse?.paymentURL)
                rwdIntent.putExtra("actionBarLabel", "Payment")
                // The result comes back through onActivityResult with request code 3000, so the
                // code that reads the result must check for that value.
                startActivityForResult(rwdIntent, 3000)
            } else if (success) {
                // A non-empty confirmationNo on modifyReservation marks a modify flow. An empty
                // bundle is posted under "requestKey" before navigation, so the listener hears
                // about it before this screen leaves.
                if (!nativebookingviewmodel.modifyReservation?.confirmationNo.isNullOrEmpty()) {
                    val bundle = Bundle()
                    setFragmentResult("requestKey", bundle)
                }
                moveToconfirmationScreen()
            } else {
                showBubbleErrorMessage()
                showFailurePopup(getString(R.string.NB_Summary_Payment_booking_failed), getString(R.string.NB_Summary_Payment_booking_failed_unable_to_proceed_please_try_again_message), getString(R.string.NB_Summary_Payment_booking_failed_ok))
                CommonUtility.eventDataCheck(hashMapOf<String, String>().apply {
                    this["pop up title"] =
                        getString(R.string.NB_Summary_Payment_booking_failed)
                    this["pop up message"] =
                        getString(R.string.NB_Summary_Payment_booking_failed_unable_to_proceed_please_try_again_message)

                    this["messageId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
                    this["memberId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
                }).apply { AsrNewRelicEvent.traceNewRelicEvent("InitiateReservationError", "Booking failed popup showing", this) }
            }

        } else {

            // errorBy picks which response supplies errorCode and errorMessage. A value that
            // matches none of the three constants logs nothing and shows nothing.
            if (errorBy == nativebookingviewmodel.paymentInfoViewModel.INITIATE_RESERVATION) {
                // A null response or errorCode becomes "", and that empty code is still passed to
                // reservationError.
                val errorCode = nativebookingviewmodel.paymentInfoViewModel.initiateReservationResponse?.errorCode ?: ""
                val reservationAPIError = nativebookingviewmodel.reservationError(nativebookingviewmodel, errorCode)

                CommonUtility.eventDataCheck(hashMapOf<String, String>().apply {
                    // messageId and memberId are always read from confirmReservationResponse. If
                    // it is null, toString() stores the text "null".
                    this["messageId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
                    this["memberId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
                    this["errorBy"] = errorBy
                    this["errorCode"] = errorCode
                    this["error"] = reservationAPIError.toString()
                    this["errorMessage"] = nativebookingviewmodel.paymentInfoViewModel.initiateReservationResponse?.errorMessage ?: ""
                }).apply { AsrNewRelicEvent.traceNewRelicEvent("InitiateReservationError", " showing INITIATE_RESERVATION error details", this) }

                handleInitiateReservationErrors(reservationAPIError, errorCode, nativebookingviewmodel.paymentInfoViewModel.initiateReservationResponse?.errorMessage ?: "")


            } else if (errorBy == nativebookingviewmodel.paymentInfoViewModel.MODIFY_RESERVATION) {
                val errorCode = nativebookingviewmodel.paymentInfoViewModel.modifyReservationResponse?.errorCode ?: ""
                val reservationAPIError = nativebookingviewmodel.reservationError(nativebookingviewmodel, errorCode)

                CommonUtility.eventDataCheck(hashMapOf<String, String>().apply {

                    this["messageId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
                    this["memberId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
                    this["errorBy"] = errorBy
                    this["errorCode"] = errorCode
                    this["error"] = reservationAPIError.toString()
                    this["errorMessage"] = nativebookingviewmodel.paymentInfoViewModel.modifyReservationResponse?.errorMessage ?: ""
                }).apply { AsrNewRelicEvent.traceNewRelicEvent("InitiateReservationError", " showing MODIFY_RESERVATION error details", this) }

                // Modify errors reuse the initiate handler. Only confirm errors go to
                // handleConfirmationError.
                handleInitiateReservationErrors(reservationAPIError, errorCode, nativebookingviewmodel.paymentInfoViewModel.modifyReservationResponse?.errorMessage ?: "")


            } else if (errorBy == nativebookingviewmodel.paymentInfoViewModel.CONFIRM_RESERVATION) {
                val errorCode = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.errorCode ?: ""
                val reservationAPIError = nativebookingviewmodel.reservationError(nativebookingviewmodel, errorCode)

                CommonUtility.eventDataCheck(hashMapOf<String, String>().apply {
                    this["messageId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
                    this["memberId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
                    this["errorBy"] = errorBy
                    this["errorCode"] = errorCode
                    this["error"] = reservationAPIError.toString()
                    this["errorMessage"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.errorMessage ?: ""
                }).apply { AsrNewRelicEvent.traceNewRelicEvent("InitiateReservationError", " showing CONFIRM_RESERVATION error details", this) }

                handleConfirmationError(reservationAPIError, errorCode, nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.errorMessage?:"")
            }
        }
    }

    override fun updatePaymentMethod() {
        paymentMethodSection()
        hideErrorMessgesForCardError()
    }

    override fun updateAddOnsSelection() {
        addOnsSection()
        updateVoucher()
    }

    override fun updatePersonalDataConsentSelection(isChecked: Boolean?) {
        // A null selection leaves the terms checkbox unchecked.
        binding.termscheckbox.isChecked = isChecked ?: false
    }
}
