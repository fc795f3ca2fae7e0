package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import com.norrotor.asr.Configurations.NativeBookingMakePaymentErrorType
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.nativebooking.managereservation.NativeBookingCancellationConfirmedFragment

class NativeBookingSummaryPaymentFragment : ASRBaseFragment(), INativeBookingSummaryPaymentFragment {

    /**
     * Every branch reads this property, so it must be assigned before handleConfirmationError
     * runs, or a lateinit access exception is thrown.
     */
    lateinit var nativebookingviewmodel : NativeBookingViewModel

    // Handles a make-payment confirmation error: shows the matching failure popup or screen and logs the event.
    private fun handleConfirmationError(errorType: NativeBookingMakePaymentErrorType, responseCode: String, errorMessage: String) {

        // Any error type not matched below falls through to the else branch, which shows the
        // generic "unable to proceed" popup.
        when (errorType) {

            NativeBookingMakePaymentErrorType.PAYMENT_RDP_MODIFIED_SAME_ROOM_MODIFIABLE_ERROR -> {
                val tittle = getString(R.string.NB_Summary_Payment_booking_failed)
                // The support address fills the format placeholder in the description resource.
                // The same formatted text is rebuilt for the log so it matches what the popup
                // showed.
                val desc =
                        String.format(getString(R.string.NB_Summary_Payment_Unable_to_modify_booking_try_again_contact_popup_description), "support@company.example")

                val button = getString(R.string.NB_Summary_Payment_booking_failed_ok)
                showFailurePopup(tittle,desc,button)
                enablePaymentButton()
                showBubbleErrorMessage()
                // Each branch logs the same key set under the event name "ConfirmationError". The
                // description string is what tells the branches apart in the trace.
                val eventMap: HashMap<String, String> = hashMapOf()
                eventMap["pop up title"] = getString(R.string.NB_Summary_Payment_booking_failed)
                eventMap["pop up message"] = String.format(getString(R.string.NB_Summary_Payment_Unable_to_modify_booking_try_again_contact_popup_description), "support@company.example")
                eventMap["code"] = responseCode
                eventMap["errorMessage"] = errorMessage
                // If confirmReservationResponse is null, the safe call gives null and toString()
                // turns it into the literal string "null". These keys are therefore always present
                // in the map.
                eventMap["messageId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
                eventMap["memberId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
                val finalEventMap = CommonUtility.eventDataCheck(eventMap)
                AsrNewRelicEvent.traceNewRelicEvent("ConfirmationError", "Booking failed popup showing & logged ModifiedFailed details ", finalEventMap)

            }
            NativeBookingMakePaymentErrorType.PAYMENT_ODX_PREPAID_MODIFIABLE_ERROR -> {
                val tittle = getString(R.string.NB_Summary_Payment_booking_failed)
                val desc =
                        String.format(getString(R.string.NB_Summary_Payment_booking_cannot_be_modified_payment_has_gone_through_popup_description), "support@company.example")

                val button = getString(R.string.NB_Summary_Payment_booking_failed_ok)
                showFailurePopup(tittle,desc,button)
                enablePaymentButton()
                showBubbleErrorMessage()
                val eventMap: HashMap<String, String> = hashMapOf()
                eventMap["pop up title"] = getString(R.string.NB_Summary_Payment_booking_failed)
                eventMap["pop up message"] = String.format(getString(R.string.NB_Summary_Payment_booking_cannot_be_modified_payment_has_gone_through_popup_description), "support@company.example")
                eventMap["code"] = responseCode
                eventMap["errorMessage"] = errorMessage
                eventMap["messageId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
                eventMap["memberId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
                val finalEventMap = CommonUtility.eventDataCheck(eventMap)
                AsrNewRelicEvent.traceNewRelicEvent("ConfirmationError", "Booking failed popup showing & logged PrepaidModifiedFailed details", finalEventMap)

            }
            NativeBookingMakePaymentErrorType.PAYMENT_RDP_PAYMENT_ERROR -> {
                val tittle = getString(R.string.NB_RDP_Payment_failed)
                val desc = getString(R.string.NB_RDP_Payment_failed_msg)
                val button = getString(R.string.NB_Summary_Payment_booking_failed_ok)
                showFailurePopup(tittle,desc,button)
                showBubbleErrorMessage()
                enablePaymentButton()

                val eventMap: HashMap<String, String> = hashMapOf()
                eventMap["pop up title"] = getString(R.string.NB_RDP_Payment_failed)
                eventMap["pop up message"] = getString(R.string.NB_RDP_Payment_failed_msg)
                eventMap["code"] = responseCode
                eventMap["errorMessage"] = errorMessage
                eventMap["messageId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
                eventMap["memberId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
                val finalEventMap = CommonUtility.eventDataCheck(eventMap)
                AsrNewRelicEvent.traceNewRelicEvent("ConfirmationError", "Booking failed popup showing & logged RDPPaymentFailed details", finalEventMap)

            }
            NativeBookingMakePaymentErrorType.PAYMENT_ODX_ERROR_COMBINED_2 -> {
                val rdpErrorMessage =
                        when (responseCode) {

                            "900" -> getString(R.string.NB_RDP_Error_900)
                            "901" -> getString(R.string.NB_RDP_Error_901)
                            "902" -> getString(R.string.NB_RDP_Error_902)
                            "903" -> getString(R.string.NB_RDP_Error_903)

                            else -> getString(R.string.NB_RDP_Payment_failed_msg)
                        }

                // The server's errorMessage wins whenever it is non-empty; the code-based text is
                // used only when it is empty. For example, code "901" with an empty message shows
                // the NB_RDP_Error_901 text, and an unlisted code such as "950" shows the generic
                // RDP failure text.
                val desc = errorMessage.ifEmpty { rdpErrorMessage }
                val tittle = getString(R.string.NB_Summary_Payment_booking_failed)
                val button = getString(R.string.NB_Summary_Payment_booking_failed_ok)
                // Unlike the three branches above, this branch does not call
                // enablePaymentButton().
                showFailurePopup(tittle,desc,button)
                // The bubble gets the raw errorMessage, not desc, so it can be empty even when the
                // popup shows code-based text.
                showBubbleErrorMessage(errorMessage)
                val eventMap: HashMap<String, String> = hashMapOf()
                eventMap["pop up title"] = getString(R.string.NB_Summary_Payment_booking_failed)
                eventMap["pop up message"] = desc
                eventMap["code"] = responseCode
                eventMap["errorMessage"] = errorMessage
                eventMap["messageId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
                eventMap["memberId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
                val finalEventMap = CommonUtility.eventDataCheck(eventMap)
                AsrNewRelicEvent.traceNewRelicEvent("ConfirmationError", "Booking failed popup showing & logged ODXError details", finalEventMap)
            }


            NativeBookingMakePaymentErrorType.PAYMENT_MODIFY_CANCELLATION -> {
                // This branch removes this screen and opens the cancellation screen in its place.
                // It shows no popup, and its log has no popup title or message keys.
                removeFragmentFromStack()
                // requireActivity() throws IllegalStateException once the fragment is detached,
                // and the cast throws ClassCastException if the host is not MainActivity.
                val bookingFailedPopup = requireActivity() as MainActivity
                bookingFailedPopup.addFragment(NativeBookingCancellationConfirmedFragment.newInstance(true, false))
                val eventMap: HashMap<String, String> = hashMapOf()
                eventMap["code"] = responseCode
                eventMap["errorMessage"] = errorMessage
                eventMap["messageId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
                eventMap["memberId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
                val finalEventMap = CommonUtility.eventDataCheck(eventMap)
                AsrNewRelicEvent.traceNewRelicEvent("ConfirmationError", "redirecting to NativeBookingCancellationConfirmed Screen", finalEventMap)
            }


            else -> {
                // This fallback also leaves the payment button as it is, with no call to
                // enablePaymentButton().
                val tittle = getString(R.string.NB_Summary_Payment_booking_failed)
                val desc = getString(R.string.NB_Summary_Payment_booking_failed_unable_to_proceed_please_try_again_message)
                val button = getString(R.string.NB_Summary_Payment_booking_failed_ok)
                showFailurePopup(tittle,desc,button)
                showBubbleErrorMessage()
                val eventMap: HashMap<String, String> = hashMapOf()
                eventMap["pop up title"] = getString(R.string.NB_Summary_Payment_booking_failed)
                eventMap["pop up message"] = getString(R.string.NB_Summary_Payment_booking_failed_unable_to_proceed_please_try_again_message)
                eventMap["code"] = responseCode
                eventMap["errorMessage"] = errorMessage
                eventMap["messageId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
                eventMap["memberId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
                val finalEventMap = CommonUtility.eventDataCheck(eventMap)
                AsrNewRelicEvent.traceNewRelicEvent("ConfirmationError", "Booking failed popup showing", finalEventMap)

            }
        }
    }

}
