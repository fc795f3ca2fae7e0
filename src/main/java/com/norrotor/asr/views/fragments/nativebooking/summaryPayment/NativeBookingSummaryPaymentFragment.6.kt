package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import android.graphics.Color
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.summaryPayment.PropertySupportedCardOutput
import com.norrotor.asr.views.fragments.ASRBaseFragment

class NativeBookingSummaryPaymentFragment : ASRBaseFragment(),
    INativeBookingSummaryPaymentFragment {
    private var isRateFullyRedeemed: Boolean = false
    private var isCCRateFullyRedeemed: Boolean = false
    private var isPrePaidRateFullyRedeemed: Boolean = false

    lateinit var nativebookingviewmodel: NativeBookingViewModel


    /**
     * Waits for the property's supported cards when a card may be needed for the
     * booking; otherwise goes on with the payment section straight away.
     */
    private fun getPropertySupportedCreditcardsList(isShowDialog: Boolean) {
        // A card list is needed in three cases: a prepaid plan with a card guarantee and nothing
        // left to pay, a non-prepaid plan with a card guarantee, or no guarantee but an optional
        // card. The amount is compared as text, so only the exact string "0" counts as zero.
        if (nativebookingviewmodel.apartmentInfoModel.isRatePlanPaymentTypePrepaid && nativebookingviewmodel.apartmentInfoModel.isCCGuaranteeRateExists && nativebookingviewmodel.paymentInfoViewModel.totalPayableAmountPropertyCurrency == "0"
            || !nativebookingviewmodel.apartmentInfoModel.isRatePlanPaymentTypePrepaid && nativebookingviewmodel.apartmentInfoModel.isCCGuaranteeRateExists
            || !nativebookingviewmodel.apartmentInfoModel.isCCGuaranteeRateExists && nativebookingviewmodel.apartmentInfoModel.isCCOptionalPayment) {
            // Guards requireActivity, which throws once the fragment is detached.
            if (activity != null) {
                // Observed against the activity's lifecycle, so getCheckResponse runs again for
                // every value ccBinCards emits while it is active.
                nativebookingviewmodel.ccBinCards.observe(requireActivity()) { response: PropertySupportedCardOutput? ->
                    getCheckResponse(
                        response,
                        isShowDialog
                    )
                }
            }
        } else {
            // No card list is needed, so the section is built straight away without processing
            // supported cards.
            getCheckResponse(null, isShowDialog)
        }
    }


    /**
     * The success flag carries isShowDialog; a null response means no supported-card list was
     * fetched.
     */
    private fun getCheckResponse(response: PropertySupportedCardOutput?, success: Boolean) {
        if (response != null) {
            nativebookingviewmodel.processPropertySupportedCards(response)
        }
        if (nativebookingviewmodel.apartmentInfoModel.isRatePlanPaymentTypePrepaid && success) {
            initCreditCardsList()
        }
        // A fully redeemed rate needs no payment method, so the section is left untouched.
        if (!isRateFullyRedeemed) {
            paymentMethodSection()
        }
    }

    /**
     * Shows the payment notice for the rate plan and either the selected card or a
     * prompt to enter a payment method.
     */
    private fun paymentMethodSection() {
        if (activity != null) {
            // Showing this section means something is still payable, so the redeemed flag is
            // reset.
            nativebookingviewmodel.paymentInfoViewModel.resrvationFullyRedeemed = false
            binding.PaymentMethodRelLayout.isClickable = true
            binding.PaymentCardNextBtn.visibility = View.VISIBLE
            binding.NoRefundInfoTV.visibility = View.VISIBLE
            if (nativebookingviewmodel.apartmentInfoModel.isCCOptionalPayment) {
                binding.NoRefundInfoTV.text =
                    nativebookingviewmodel.apartmentInfoModel.displayCcOptionalSummaryMessage
                if (nativebookingviewmodel.paymentInfoViewModel.cardInformation != null) {
                    binding.CardDetailRelLayout.visibility = View.VISIBLE
                    binding.EnterPaymentMethodErrorTV.visibility = View.GONE
                    fillCardDetails()
                } else {
                    binding.CardDetailRelLayout.visibility = View.GONE
                    binding.EnterPaymentMethodErrorTV.visibility = View.VISIBLE
                    binding.EnterPaymentMethodErrorTV.text =
                        getString(R.string.NB_Summary_Payment_enter_your_payment_method)
                    // An optional card uses a neutral colour; the required-card prompts below use
                    // red.
                    binding.EnterPaymentMethodErrorTV.setTextColor(
                        AppCompatResources.getColorStateList(
                            requireActivity(), R.color.asr_black
                        )
                    )
                }
            } else {
                if (nativebookingviewmodel.apartmentInfoModel.isRatePlanPaymentTypePrepaid && nativebookingviewmodel.apartmentInfoModel.isCCGuaranteeRateExists) {
                    // Only the prepaid part is redeemed, so just the card-guarantee notice
                    // applies.
                    if (!isRateFullyRedeemed && !isCCRateFullyRedeemed && isPrePaidRateFullyRedeemed) {
                        binding.NoRefundInfoTV.text =
                            getString(R.string.NB_Summary_Payment_cc_guarantee_payment_description)
                    } else {
                        binding.NoRefundInfoTV.text =
                            getString(R.string.NB_Summary_Payment_pre_paid_plus_cc_guarantee_payment_description)
                    }
                } else if (nativebookingviewmodel.apartmentInfoModel.isRatePlanPaymentTypePrepaid) {
                    binding.NoRefundInfoTV.text =
                        getString(R.string.NB_Summary_Payment_pre_paid_payment_description)
                } else if (nativebookingviewmodel.apartmentInfoModel.isCCGuaranteeRateExists) {
                    binding.NoRefundInfoTV.text =
                        getString(R.string.NB_Summary_Payment_cc_guarantee_payment_description)
                }
                // Branch order matters: a prepaid plan with a card shows it before the
                // guarantee-only prompt is considered.
                if (nativebookingviewmodel.apartmentInfoModel.isRatePlanPaymentTypePrepaid && nativebookingviewmodel.paymentInfoViewModel.cardInformation != null) {
                    binding.CardDetailRelLayout.visibility = View.VISIBLE
                    binding.EnterPaymentMethodErrorTV.visibility = View.GONE
                    fillCardDetails()
                } else if ((nativebookingviewmodel.paymentInfoViewModel.cardInformation == null) && (nativebookingviewmodel.apartmentInfoModel.isCCGuaranteeRateExists && !nativebookingviewmodel.apartmentInfoModel.isRatePlanPaymentTypePrepaid)) {
                    binding.CardDetailRelLayout.visibility = View.GONE
                    binding.EnterPaymentMethodErrorTV.visibility = View.VISIBLE
                    binding.EnterPaymentMethodErrorTV.text =
                        getString(R.string.NB_Summary_Payment_enter_your_payment_method)
                    binding.EnterPaymentMethodErrorTV.setTextColor(
                        Color.parseColor(
                            "#C10327"
                        )
                    )
                } else if (nativebookingviewmodel.paymentInfoViewModel.cardInformation != null) {
                    binding.CardDetailRelLayout.visibility = View.VISIBLE
                    binding.EnterPaymentMethodErrorTV.visibility = View.GONE
                    fillCardDetails()
                } else {
                    binding.CardDetailRelLayout.visibility = View.GONE
                    binding.EnterPaymentMethodErrorTV.visibility = View.VISIBLE
                    binding.EnterPaymentMethodErrorTV.text =
                        getString(R.string.NB_Summary_Payment_enter_your_payment_method)
                    binding.EnterPaymentMethodErrorTV.setTextColor(
                        Color.parseColor(
                            "#C10327"
                        )
                    )
                }
            }
            // Runs after the card views are set, so the button state reflects the final layout.
            enablePaymentButton()
        }
    }

    /**
     * A card with a number shows its display name and expiry; otherwise its code is shown without
     * an expiry.
     */
    private fun fillCardDetails() {
        if (!nativebookingviewmodel.paymentInfoViewModel.cardInformation?.cardNumber.isNullOrEmpty()) {
            binding.CardDetailRelLayout.visibility = View.VISIBLE
            binding.CardExpiryTV.visibility = View.VISIBLE
            binding.CardEndingWithTV.text = String.format(
                getString(R.string.NB_Summary_Payment_card_ending_with),
                nativebookingviewmodel.paymentInfoViewModel.cardInformation?.creditCardDisplayName
            )
            binding.CardExpiryTV.text = String.format(
                getString(R.string.NB_Summary_Payment_card_expiry),
                nativebookingviewmodel.paymentInfoViewModel.cardInformation?.expireDate
            )
            binding.EnterPaymentMethodErrorTV.visibility = View.GONE
            updateCardImage()
        } else {
            // The prompt replaces the card row only when there are no stored cards and no card
            // information at all.
            if (nativebookingviewmodel.lstCreditCards.isEmpty()) {
                if (nativebookingviewmodel.paymentInfoViewModel.cardInformation == null) {
                    binding.CardDetailRelLayout.visibility = View.GONE
                    binding.EnterPaymentMethodErrorTV.visibility = View.VISIBLE
                    binding.EnterPaymentMethodErrorTV.text =
                        getString(R.string.NB_Summary_Payment_enter_your_payment_method)
                    binding.EnterPaymentMethodErrorTV.setTextColor(
                        Color.parseColor(
                            "#C10327"
                        )
                    )
                    // Returns before the card row is filled, so CardEndingWithTV and the card
                    // image keep their previous values.
                    return
                }
            }
            // Reached with a stored-card list but no card information, in which case this text is
            // null.
            binding.CardEndingWithTV.text =
                nativebookingviewmodel.paymentInfoViewModel.cardInformation?.cardCode
            binding.CardExpiryTV.visibility = View.GONE
            updateCardImage()
        }
    }

}
