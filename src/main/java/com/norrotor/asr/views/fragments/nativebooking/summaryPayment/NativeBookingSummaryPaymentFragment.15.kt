package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.nativebooking.managereservation.NativeBookingCancellationConfirmedFragment

class NativeBookingSummaryPaymentFragment :
    ASRBaseFragment(),
    INativeBookingSummaryPaymentFragment {

    /**
     * lateinit, so it must be assigned before any error is handled. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var nativebookingviewmodel: NativeBookingViewModel

    /*
     * Handles each make-payment error type: shows the matching popup or message and
     * logs a New Relic event with the error details.
     */
    private fun handleInitiateReservationErrors(
        error: Configurations.NativeBookingMakePaymentErrorType,
        errorCode: String,
        errorMessage: String,
    ) {
        if (error == Configurations.NativeBookingMakePaymentErrorType.VoucherError) {

            val voucherInfo = nativebookingviewmodel.voucherInfoModel

            // The "== true" check sends a null voucherInfoModel or a null flag to the
            // rate-specific popup, not the cash-discount one.
            if (voucherInfo?.isCashDiscountVoucherCodeApplied == true) {
                val popupTitle = getString(R.string.NB_Redeem_voucher_CashDiscount_Voucher_no_longer_available_popup_title)
                val popupMsg =
                    getString(R.string.NB_Redeem_voucher_CashDiscount_Voucher_no_longer_available_popup_description)
                voucherNoLongerAvailablePopup(
                    popupTitle,
                    popupMsg
                )
                val extrasMap = HashMap<String, String>()
                // The title and message are loaded again from the same resources, so the logged
                // text always matches what the popup showed.
                extrasMap["pop up title"] = getString(R.string.NB_Redeem_voucher_CashDiscount_Voucher_no_longer_available_popup_title)
                extrasMap["pop up message"] =
                    getString(R.string.NB_Redeem_voucher_CashDiscount_Voucher_no_longer_available_popup_description)
                // Calling toString on the nullable flag logs the text "null" when voucherInfoModel
                // or the flag is missing, so the key is always present.
                extrasMap["isCashDiscountVoucherCodeApplied"] =
                    nativebookingviewmodel.voucherInfoModel?.isCashDiscountVoucherCodeApplied.toString()
                extrasMap["errorCode"] = errorCode
                extrasMap["errorMessage"] = errorMessage
                // When confirmReservationResponse is null, messageId and memberId are logged as
                // the text "null" rather than being left out.
                extrasMap["messageId"] =
                    nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
                extrasMap["memberId"] =
                    nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
                // Both voucher branches log under the same event name and differ only in the
                // description, which tells cash-discount and rate-specific failures apart.
                AsrNewRelicEvent.traceNewRelicEvent(
                    "InitiateReservationError",
                    "Booking failed popup showing & logged VoucherError details",
                    CommonUtility.eventDataCheck(extrasMap)
                )
            } else {
                val popupTitle = getString(R.string.NB_Redeem_voucher_rateSpecific_Voucher_no_longer_available_popup_title)
                val popupMsg =
                    getString(R.string.NB_Redeem_voucher_rateSpecific_Voucher_no_longer_available_popup_description)
                voucherNoLongerAvailablePopup(
                    popupTitle,
                    popupMsg
                )
                val extrasMap = HashMap<String, String>()
                extrasMap["pop up title"] = getString(R.string.NB_Redeem_voucher_rateSpecific_Voucher_no_longer_available_popup_title)
                extrasMap["pop up message"] =
                    getString(R.string.NB_Redeem_voucher_rateSpecific_Voucher_no_longer_available_popup_description)
                extrasMap["isCashDiscountVoucherCodeApplied"] =
                    nativebookingviewmodel.voucherInfoModel?.isCashDiscountVoucherCodeApplied.toString()
                extrasMap["errorCode"] = errorCode
                extrasMap["errorMessage"] = errorMessage
                extrasMap["messageId"] =
                    nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
                extrasMap["memberId"] =
                    nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
                AsrNewRelicEvent.traceNewRelicEvent(
                    "InitiateReservationError",
                    "Booking VoucherError details",
                    CommonUtility.eventDataCheck(extrasMap)
                )
            }
        } else if (error == Configurations.NativeBookingMakePaymentErrorType.RoomError) {
            // The room rate views are cleared before addRoomRateSection runs, so rebuilding the
            // section does not add a second copy next to the old rows.
            binding.SelectedRoomRatePlanLayout.removeAllViews()
            addRoomRateSection()
            // The payment button is re-enabled so the user can send the booking again after the
            // popup.
            enablePaymentButton()

            showBubbleErrorMessage()
            showFailurePopup(
                getString(R.string.NB_Summary_Payment_booking_failed),
                getString(R.string.NB_Summary_Payment_booking_failed_unable_to_proceed_please_try_again_message),
                getString(R.string.NB_Summary_Payment_booking_failed_ok),
            )
            //NewRelic Analytics:- Logged in New relic ErrorCode and message when Pop up is showing & in BookingFlow
            val extrasMap = HashMap<String, String>()
            extrasMap["pop up title"] = getString(R.string.NB_Summary_Payment_booking_failed)
            extrasMap["pop up message"] =
                getString(R.string.NB_Summary_Payment_booking_failed_unable_to_proceed_please_try_again_message)
            extrasMap["errorCode"] = errorCode
            extrasMap["errorMessage"] = errorMessage
            extrasMap["messageId"] =
                nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
            extrasMap["memberId"] =
                nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
            AsrNewRelicEvent.traceNewRelicEvent(
                "InitiateReservationError",
                "Booking RoomError details",
                CommonUtility.eventDataCheck(extrasMap)
            )
        } else if (error == Configurations.NativeBookingMakePaymentErrorType.ModifiedFailed) {

            enablePaymentButton()

            showBubbleErrorMessage()
            showFailurePopup(
                getString(R.string.NB_Summary_Payment_booking_failed),
                getString(R.string.NB_Summary_Payment_Unable_to_modify_booking_try_again_later_popup_description),
                getString(R.string.NB_Summary_Payment_booking_failed_ok),
            )
            //NewRelic Analytics:- Logged in New relic ErrorCode and message when Pop up is showing & in BookingFlow
            val extrasMap = HashMap<String, String>()
            extrasMap["pop up title"] = getString(R.string.NB_Summary_Payment_booking_failed)
            extrasMap["pop up message"] =
                getString(R.string.NB_Summary_Payment_Unable_to_modify_booking_try_again_later_popup_description)
            extrasMap["errorCode"] = errorCode
            extrasMap["errorMessage"] = errorMessage
            extrasMap["messageId"] =
                nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
            extrasMap["memberId"] =
                nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
            AsrNewRelicEvent.traceNewRelicEvent(
                "InitiateReservationError",
                "Booking ModifiedFailed details",
                CommonUtility.eventDataCheck(extrasMap)
            )
        } else if (error == Configurations.NativeBookingMakePaymentErrorType.CardError) {
            // Card errors show only the inline payment-method error, with no popup, so the log
            // carries no popup title or message.
            showPaymentMethodError()

            enablePaymentButton()
            //NewRelic Analytics:-  logged in New relic ErrorCode and message in BookingFlow
            val extrasMap = HashMap<String, String>()
            extrasMap["errorCode"] = errorCode
            extrasMap["errorMessage"] = errorMessage
            extrasMap["messageId"] =
                nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
            extrasMap["memberId"] =
                nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
            AsrNewRelicEvent.traceNewRelicEvent(
                "InitiateReservationError",
                "Booking CardError details",
                CommonUtility.eventDataCheck(extrasMap)
            )
        } else if (error == Configurations.NativeBookingMakePaymentErrorType.ReservePointFailed) {
            // This screen is removed before the cancellation screen is added, so the flow leaves
            // the payment summary instead of sitting on top of it. No retry is offered on this
            // path.
            removeFragmentFromStack()
            (requireActivity() as MainActivity).addFragment(
                NativeBookingCancellationConfirmedFragment.newInstance(true, true)
            )

            // This branch reads messageId and memberId from initiateReservationResponse rather
            // than confirmReservationResponse, logs the code under "code" instead of "errorCode",
            // and sends a "ConfirmationError" event, so its data does not line up with the other
            // branches. String templates turn a null id into the text "null".
            val hashMap = HashMap<String, String>().apply {
                put("code", errorCode)
                put("errorMessage", errorMessage)
                put(
                    "messageId",
                    "${nativebookingviewmodel.paymentInfoViewModel.initiateReservationResponse?.messageId}"
                )
                put(
                    "memberId",
                    "${nativebookingviewmodel.paymentInfoViewModel.initiateReservationResponse?.memberId}"
                )
            }
            AsrNewRelicEvent.traceNewRelicEvent(
                "ConfirmationError",
                "redirecting to NativeBookingCancellationConfirmed Screen",
                CommonUtility.eventDataCheck(hashMap)
            )
        } else if (error == Configurations.NativeBookingMakePaymentErrorType.InvalidVoucherStatus) {

            // This branch shows the failure popup without the bubble error message.
            enablePaymentButton()

            showFailurePopup(
                getString(R.string.NB_Summary_Payment_booking_failed),
                getString(R.string.NB_Summary_Payment_booking_failed_processing_your_earlier_request_msg),
                getString(R.string.NB_Summary_Payment_booking_failed_ok),
            )
            //NewRelic Analytics:- Logged in New relic ErrorCode and message when Pop up is showing & in BookingFlow
            val extrasMap = HashMap<String, String>()
            extrasMap["pop up title"] = getString(R.string.NB_Summary_Payment_booking_failed)
            extrasMap["pop up message"] =
                getString(R.string.NB_Summary_Payment_booking_failed_processing_your_earlier_request_msg)
            extrasMap["errorCode"] = errorCode
            extrasMap["errorMessage"] = errorMessage
            extrasMap["messageId"] =
                nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
            extrasMap["memberId"] =
                nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
            AsrNewRelicEvent.traceNewRelicEvent(
                "InitiateReservationError",
                "Booking InvalidVoucherStatus details",
                CommonUtility.eventDataCheck(extrasMap)
            )
        } else {
            // Any error type without its own branch ends here. This path shows the bubble error
            // and the generic failure popup but does not call enablePaymentButton.
            showBubbleErrorMessage()

            showFailurePopup(
                getString(R.string.NB_Summary_Payment_booking_failed),
                getString(R.string.NB_Summary_Payment_booking_failed_unable_to_proceed_please_try_again_message),
                getString(R.string.NB_Summary_Payment_booking_failed_ok),
            )
            //NewRelic Analytics:- Logged in New relic ErrorCode and message when Pop up is showing & in BookingFlow
            val extrasMap = HashMap<String, String>()
            extrasMap["pop up title"] = getString(R.string.NB_Summary_Payment_booking_failed)
            extrasMap["pop up message"] =
                getString(R.string.NB_Summary_Payment_booking_failed_unable_to_proceed_please_try_again_message)
            extrasMap["errorCode"] = errorCode
            extrasMap["errorMessage"] = errorMessage
            extrasMap["messageId"] =
                nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
            extrasMap["memberId"] =
                nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
            AsrNewRelicEvent.traceNewRelicEvent(
                "InitiateReservationError",
                "Booking failed popup showing & logged InvalidVoucherStatus details",
                CommonUtility.eventDataCheck(extrasMap)
            )
        }
    }

}
