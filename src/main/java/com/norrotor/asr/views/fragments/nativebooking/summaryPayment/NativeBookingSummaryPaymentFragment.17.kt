package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import android.graphics.Color
import android.view.View
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.views.fragments.ASRBaseFragment

class NativeBookingSummaryPaymentFragment : ASRBaseFragment(),INativeBookingSummaryPaymentFragment {
    lateinit var nativebookingviewmodel: NativeBookingViewModel
    /**
     * These flags keep their values between calls; later calls read the previous state to detect a
     * booking moving back from redeemed to payable.
     */
    private var isRateFullyRedeemed=false
    private var isPrePaidRateFullyRedeemed=false
    private var isCCRateFullyRedeemed=false

    /**
     * update the Payment method section on payment screen after selecting points
     */
    private fun updatePaymentMethodAfterPointsRedemption() {
        // Reset first so that, when no branch matches, the method still shows the payment section;
        // the other two flags keep their previous values in that case.
        isRateFullyRedeemed=false
        if (nativebookingviewmodel.getApartmentInfoModel().isCCOptionalPayment()) {
            // Amounts are compared as strings, so only exactly "0" or "0.0" count as zero; any
            // other spelling of zero is treated as an amount still due.
            if (nativebookingviewmodel.getApartmentInfoModel().isRatePlanPaymentTypePrepaid() && (nativebookingviewmodel.getPaymentInfoViewModel().getTotalPayableAmountPropertyCurrency()=="0" ||
                        nativebookingviewmodel.getPaymentInfoViewModel().getTotalPayableAmountPropertyCurrency()=="0.0")) {
                // Nothing is payable now but the total is not zero, so points cover the prepaid
                // part only and any selected card is cleared.
                if (nativebookingviewmodel.getPaymentInfoViewModel().getTotalPropertyCurrencyAmount()!="0" &&
                    nativebookingviewmodel.getPaymentInfoViewModel().getTotalPropertyCurrencyAmount()!="0.0") {
                    nativebookingviewmodel.getPaymentInfoViewModel().setCardInformation(null)
                    isRateFullyRedeemed=false
                    isPrePaidRateFullyRedeemed=true
                    isCCRateFullyRedeemed=false
                } else {
                    showFullyRedeemedBooking()
                    isRateFullyRedeemed=true
                    isPrePaidRateFullyRedeemed=true
                    isCCRateFullyRedeemed=true
                    nativebookingviewmodel.getPaymentInfoViewModel().setCardInformation(null)
                    callCardsApi()
                }
            } else if (nativebookingviewmodel.getApartmentInfoModel().isCCGuaranteeRateExists()) {
                if (nativebookingviewmodel.getPaymentInfoViewModel().getTotalPropertyCurrencyAmount()!="0" &&
                    nativebookingviewmodel.getPaymentInfoViewModel().getTotalPropertyCurrencyAmount()!="0.0") {
                    isRateFullyRedeemed=false
                    isPrePaidRateFullyRedeemed=true
                    isCCRateFullyRedeemed=false
                } else {
                    showFullyRedeemedBooking()
                    isRateFullyRedeemed=true
                    isPrePaidRateFullyRedeemed=true
                    isCCRateFullyRedeemed=true
                    nativebookingviewmodel.getPaymentInfoViewModel().setCardInformation(null)
                    callCardsApi()
                }
            } else if (nativebookingviewmodel.getPaymentInfoViewModel().getTotalPropertyCurrencyAmount()!="0" &&
                nativebookingviewmodel.getPaymentInfoViewModel().getTotalPropertyCurrencyAmount()!="0.0") {
                isRateFullyRedeemed=false
                isPrePaidRateFullyRedeemed=false
                isCCRateFullyRedeemed=false
            } else {
                showFullyRedeemedBooking()
                isRateFullyRedeemed=true
                isPrePaidRateFullyRedeemed=false
                isCCRateFullyRedeemed=false
            }
        } else if (nativebookingviewmodel.getApartmentInfoModel().isRatePlanPaymentTypePrepaid() && nativebookingviewmodel.getApartmentInfoModel().isCCGuaranteeRateExists()) {
            if (nativebookingviewmodel.getPaymentInfoViewModel().getTotalPayableAmountPropertyCurrency()!="0" &&
                nativebookingviewmodel.getPaymentInfoViewModel().getTotalPayableAmountPropertyCurrency()!="0.0") {
                // The card is reloaded only when the previous call left the prepaid part covered
                // by points but not the guarantee, so a stale card selection is dropped as soon as
                // an amount becomes payable again.
                if(isPrePaidRateFullyRedeemed && !isCCRateFullyRedeemed){
                    nativebookingviewmodel.getPaymentInfoViewModel().setCardInformation(null)
                    callCardsApi()
                }
                isRateFullyRedeemed=false
                isPrePaidRateFullyRedeemed=false
                isCCRateFullyRedeemed=false
            } else if (nativebookingviewmodel.getPaymentInfoViewModel().getTotalPropertyCurrencyAmount()!="0" &&
                nativebookingviewmodel.getPaymentInfoViewModel().getTotalPropertyCurrencyAmount()!="0.0") {
                nativebookingviewmodel.getPaymentInfoViewModel().setCardInformation(null)
                isRateFullyRedeemed=false
                isPrePaidRateFullyRedeemed=true
                isCCRateFullyRedeemed=false
            } else {
                showFullyRedeemedBooking()
                isRateFullyRedeemed=true
                isPrePaidRateFullyRedeemed=true
                isCCRateFullyRedeemed=true
                nativebookingviewmodel.getPaymentInfoViewModel().setCardInformation(null)
                callCardsApi()
            }
        } else if (nativebookingviewmodel.getApartmentInfoModel().isRatePlanPaymentTypePrepaid()) {
            // Both amounts must use the same spelling of zero; "0" paired with "0.0" is not a full
            // redemption.
            if ((nativebookingviewmodel.getPaymentInfoViewModel().getTotalPayableAmountPropertyCurrency()=="0" && nativebookingviewmodel.getPaymentInfoViewModel().getTotalPropertyCurrencyAmount()=="0") ||
                (nativebookingviewmodel.getPaymentInfoViewModel().getTotalPayableAmountPropertyCurrency()=="0.0" && nativebookingviewmodel.getPaymentInfoViewModel().getTotalPropertyCurrencyAmount()=="0.0")) {
                showFullyRedeemedBooking()
                isRateFullyRedeemed=true
                isPrePaidRateFullyRedeemed=true
                isCCRateFullyRedeemed=false
            } else {
                // Leaving a fully redeemed prepaid state clears the card and reloads cards so the
                // payment method can be chosen again.
                if(isPrePaidRateFullyRedeemed){
                    nativebookingviewmodel.getPaymentInfoViewModel().setCardInformation(null)
                    callCardsApi()
                }
                isRateFullyRedeemed=false
                isPrePaidRateFullyRedeemed=false
                isCCRateFullyRedeemed=false
            }
        } else if (nativebookingviewmodel.getApartmentInfoModel().isCCGuaranteeRateExists()) {
            if (nativebookingviewmodel.getPaymentInfoViewModel().getTotalPropertyCurrencyAmount()!="0" &&
                nativebookingviewmodel.getPaymentInfoViewModel().getTotalPropertyCurrencyAmount()!="0.0") {
                isRateFullyRedeemed=false
                isPrePaidRateFullyRedeemed=false
                isCCRateFullyRedeemed=false
            } else {
                showFullyRedeemedBooking()
                isRateFullyRedeemed=true
                isPrePaidRateFullyRedeemed=false
                isCCRateFullyRedeemed=true
            }
        } else if (nativebookingviewmodel.getApartmentInfoModel().isCCOptionalPayment()) {
            if (nativebookingviewmodel.getPaymentInfoViewModel().getTotalPropertyCurrencyAmount()!="0" &&
                nativebookingviewmodel.getPaymentInfoViewModel().getTotalPropertyCurrencyAmount()!="0.0") {
                isRateFullyRedeemed=false
                isPrePaidRateFullyRedeemed=false
                isCCRateFullyRedeemed=false
            } else {
                showFullyRedeemedBooking()
                isRateFullyRedeemed=true
                isPrePaidRateFullyRedeemed=false
                isCCRateFullyRedeemed=false
            }
        }
        // The payment method section is rebuilt only while something is left to pay; a fully
        // redeemed booking keeps the message from showFullyRedeemedBooking.
        if(!isRateFullyRedeemed) {
            paymentMethodSection()
        }

        enablePaymentButton()

    }

    /**
     * Marks the reservation as fully redeemed and replaces the card entry with a non-clickable
     * message.
     */
    private fun showFullyRedeemedBooking() {

        nativebookingviewmodel.getPaymentInfoViewModel().setResrvationFullyRedeemed(true)
        binding.PaymentMethodRelLayout.isClickable=false
        binding.EnterPaymentMethodErrorTV.visibility=View.VISIBLE
        // For CC optional rates the summary message is added after a blank line below the redeemed
        // text.
        if(nativebookingviewmodel.getApartmentInfoModel().isCCOptionalPayment()) {
            binding.EnterPaymentMethodErrorTV.text = getString(R.string.NB_Summary_Payment_fully_redeemed_payment_description) + "\n\n" + nativebookingviewmodel.getApartmentInfoModel().getDisplayCcOptionalSummaryMessage()
        }else{
            binding.EnterPaymentMethodErrorTV.text = getString(R.string.NB_Summary_Payment_fully_redeemed_payment_description)

        }
        binding.EnterPaymentMethodErrorTV.setTextColor(Color.parseColor("#696969"))
        binding.PaymentCardNextBtn.visibility=View.GONE
        binding.NoRefundInfoTV.visibility=View.GONE
        binding.CardDetailRelLayout.visibility=View.GONE
        // Card error messages are hidden only when one is showing.
        if(binding.CheckPaymentErrorTV.visibility==View.VISIBLE){
            hideErrorMessgesForCardError()
        }
    }
}
