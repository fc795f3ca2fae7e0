package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import android.app.Activity
import android.content.Intent
import android.view.View
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.services.analytics.GoogleAnalytics
import com.norrotor.asr.views.activities.BookingCalendarFragment
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingPropertyResultFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingRoomAddonsFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingSearchDestinationFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingSearchListFragment
import com.norrotor.asr.views.fragments.nativebooking.apartments.NativeBookingRoomsListingFragment
import com.norrotor.asr.views.fragments.nativebooking.confirmation.NativeBookingConfirmationScreen
import com.norrotor.asr.views.fragments.nativebooking.payment.NativeBookingPaymentCardGuaranteeFragment
import com.norrotor.asr.views.fragments.nativebooking.payment.NativeBookingPaymentSelectCardFragment
import com.norrotor.asr.views.fragments.offer.LearnMoreFragment
import com.norrotor.asr.views.fragments.voucher.VoucherDetailFragment
import com.norrotor.asr.views.fragments.voucher.VoucherFragment
import java.util.HashMap

class NativeBookingSummaryPaymentFragment : ASRBaseFragment(),
    INativeBookingSummaryPaymentFragment {
    internal lateinit var nativebookingviewmodel: NativeBookingViewModel
    private var isRateFullyRedeemed: Boolean = false
    private var isCCRateFullyRedeemed: Boolean = false
    private var isPrePaidRateFullyRedeemed: Boolean = false


    private var orderId: String = ""

    /**
     * This must match the request code used when the web view screen is launched, or
     * onActivityResult never confirms the booking.
     */
    private val requestCodeWebView = 3000


    private fun showBubbleErrorMessage(errorDisplay: String = "") {
        // Scroll to the top so the bubble is on screen.
        binding.nestedscroll.scrollTo(0, 0)
        binding.TopBubbleMessage.visibility = View.VISIBLE
        // An empty errorDisplay falls back to the default bubble text.
        binding.TopBubbleMessage.text = errorDisplay.ifEmpty {
            getString(R.string.NB_Summary_Payment_bubble_error_message)
        }
        var event = HashMap<String, String>()

        // "message" always logs the default text, while "errorDisplay" keeps the text as passed,
        // which may be empty.
        event["message"] = getString(R.string.NB_Summary_Payment_bubble_error_message)
        event["errorDisplay"] = errorDisplay
        // A missing response or id is logged as the string "null" rather than being left out.
        event["messageId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.messageId.toString()
        event["memberId"] = nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse?.memberId.toString()
        event = CommonUtility.eventDataCheck(event)
        AsrNewRelicEvent.traceNewRelicEvent(
            "showBubbleErrorMessage",
            "showing bubble error message ", event
        )
    }

    private fun showPaymentMethodError() {
        binding.TopBubbleMessage.visibility = View.VISIBLE
        binding.TopBubbleMessage.text = "Please check your payment details and try again"
        binding.CheckPaymentErrorTV.visibility = View.VISIBLE
        binding.CheckPaymentErrorTV.text = "Please check your payment details and try again"
    }


    private fun showFailurePopup(title: String, message: String, button: String) {
        val dialogGenericMessage = DialogGenericMessage(requireActivity())
            .setTitle(title)
            .setMessage(message)
            .setButtonMessage(button)
            .addPositiveCallback {
            }
        dialogGenericMessage.show()
    }

    private fun voucherNoLongerAvailablePopup(title: String, message: String) {
        val dialogGenericMessage = DialogGenericMessage(requireActivity())
            .setTitle(title)
            .setMessage(message)
            .setButtonMessage(getString(R.string.Go_green_ok))
            .addPositiveCallback {
                (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
            }
        dialogGenericMessage.show()
    }


    /**
     * Remove the list of fragments from activity stack
     */

    private fun removeFragmentFromStack() {
        val fragments = activity?.supportFragmentManager?.fragments
        val listfragments = fragments?.filter { iFragment ->
            iFragment is NativeBookingRoomsListingFragment
                    || iFragment is BookingCalendarFragment
                    || iFragment is NativeBookingSummaryPaymentFragment
                    || iFragment is NativeBookingSearchDestinationFragment
                    || iFragment is NativeBookingRoomAddonsFragment
                    || iFragment is NativeBookingPropertyResultFragment
                    || iFragment is VoucherDetailFragment
                    || iFragment is VoucherFragment
                    || iFragment is NativeBookingSearchListFragment
                    || iFragment is LearnMoreFragment

        }
        // Each matching fragment, including this one, is removed in its own transaction, with one
        // back stack pop per match; with no matches nothing is popped.
        for (index in 0 until (listfragments?.size ?: 0)) {
            val item = listfragments?.get(index)
            val transaction = activity?.supportFragmentManager?.beginTransaction()
            if (item != null && transaction != null) {
                transaction?.remove(item)
            }
            transaction?.commit()
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any cancelled result returns here before the request code is checked, so a cancellation
        // from any launched screen is ignored.
        if (resultCode == Activity.RESULT_CANCELED) {
            // Handle the cancellation gracefully.
            return
        }
        // Only the web view request with RESULT_OK and a non-null "TransactionId" extra goes on to
        // confirm the reservation; any other result is dropped without feedback.
        if (requestCode == requestCodeWebView) {
            if (resultCode == Activity.RESULT_OK) {
                val sessionId = data?.getStringExtra("TransactionId")
                if (sessionId != null) {
                    processRedirectUrl(sessionId)
                }
            }
        }
    }


    private fun processRedirectUrl(redirectedurl: String) {
        // The transaction id arrives as the redirected value and is sent with the stored orderId;
        // true marks the confirmation as coming from the web view return.
        callConfirmReservationAPI(redirectedurl, orderId, true)
    }


    private fun moveToconfirmationScreen() {
        // The purchase event is sent before the confirmation screen is added.
        GoogleAnalytics.getInstance()
            .purchase(GoogleAnalytics.getInstance().getPurchaseData(nativebookingviewmodel))
        (requireActivity() as MainActivity).addFragment(NativeBookingConfirmationScreen())
    }

    private fun updateChargesAfterRoomDelete(isAnyRoomDeteled: Boolean) {
        // Charges and voucher are rebuilt only when at least one room was deleted.
        if (isAnyRoomDeteled) {
            initData()
            updateVoucher()
        }
    }

    private fun voucherRedeemAmount(): Double {
        // Calculate voucher redeem amount
        return if (nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.category == "cash") {
            nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.discountedAmount?.toDouble()
                ?: 0.0
        } else if (nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.category?.lowercase() == "free-stay"?.lowercase() ||
            nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.category?.lowercase() == "package"?.lowercase()
        ) {
            // Free-stay and package vouchers redeem the total voucher amount in property currency;
            // the !! throws if that amount is null.
            nativebookingviewmodel?.paymentInfoViewModel?.totalVoucherPropertyCurrencyAmount!!.toDouble()
        } else {
            // Any other category uses the discounted amount, and 0.0 when it is missing.
            nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.discountedAmount?.toDouble()
                ?: 0.0
        }
    }

    internal fun updateVoucher() {
        checkVoucherCondition()
        // If a voucher with a programme code has been selected then...
        if (nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.voucherProgrammeCode != null) {
            binding.VoucherRedeemedLayout.visibility = View.VISIBLE
            binding.RemoveVoucherTV.text = getString(R.string.NB_Summary_Payment_remove_voucher)
            binding.VoucherTypeTV.text =
                if (nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.voucherTitle.isNullOrEmpty()) {
                    nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.voucherEnTitle
                } else {
                    nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.voucherTitle
                }

            // Calculate voucher redeem amount
            var voucherRedeemAmount =
                nativebookingviewmodel.getAmountStringWithPropertyCurrency(voucherRedeemAmount().toString())
            // The amount is shown negated in brackets, e.g. 50.0 is formatted with the property
            // currency and shown as "(-<formatted amount>)".
            binding.VoucherRedeemRateTV.text = "(-$voucherRedeemAmount)"

            updateVoucherRemoveSection()
        } else {
            binding.RemoveVoucherTV.text =
                getString(R.string.Redeem_voucher_select_or_enter_code)
            binding.VoucherRedeemedLayout.visibility = View.GONE
        }
        updateRedeemedPointsSection()
        updatePaymentMethodAfterPointsRedemption()
        totalChargesSection()
        // Card details are filled only when the rate is not fully covered by redemption.
        if(!isRateFullyRedeemed) {
            fillCardDetails()
        }

    }

    private fun goToPaymentMethodScreen() {
        // If Rate's payment type is prepaid then..
        if (nativebookingviewmodel.apartmentInfoModel.isRatePlanPaymentTypePrepaid) {
            // Unless only the prepaid part is fully redeemed, open the payment card
            // selection screen; otherwise open the card guarantee screen
            if (isRateFullyRedeemed || isCCRateFullyRedeemed || !isPrePaidRateFullyRedeemed) {
                (requireActivity() as MainActivity).addFragment(
                    NativeBookingPaymentSelectCardFragment.newInstance(this)
                )
            } else {
                (requireActivity() as MainActivity).addFragment(
                    NativeBookingPaymentCardGuaranteeFragment.newInstance(
                        nativebookingviewmodel.lstSupportedCreditCards,
                        this
                    )
                )
            }
        } else {
            // If Rate has pay at hotel booking then proceed with comprehensive credit card
            // payment details screen
            (requireActivity() as MainActivity).addFragment(
                NativeBookingPaymentCardGuaranteeFragment.newInstance(
                    nativebookingviewmodel.lstSupportedCreditCards,
                    this
                )
            )
        }
    }

    private fun hideErrorMessgesForCardError() {
        binding.CheckPaymentErrorTV.visibility = View.GONE
        binding.TopBubbleMessage.visibility = View.GONE
        // Clearing the card errors also re-enables the payment button.
        enablePaymentButton()


    }

}
