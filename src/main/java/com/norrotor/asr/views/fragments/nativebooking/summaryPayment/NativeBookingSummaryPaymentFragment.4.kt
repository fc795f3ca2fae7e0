package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import android.graphics.Color
import android.view.View
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.views.fragments.ASRBaseFragment

/**
 * Payment summary fragment of the native booking flow. Fills the total charges,
 * payable and bonus points sections of the summary.
 */
class NativeBookingSummaryPaymentFragment : ASRBaseFragment(),
    INativeBookingSummaryPaymentFragment {
    /**
     * Must be assigned before totalChargesSection runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nativebookingviewmodel: NativeBookingViewModel

    /**
     * Branch order matters: prepaid with a card guarantee is checked before plain prepaid or plain
     * guarantee. Exactly one branch fills the section, and the bonus points section always runs
     * once. When no branch matches, the charge views keep their current state.
     */
    fun totalChargesSection() {
        if (nativebookingviewmodel.apartmentInfoModel.isRatePlanPaymentTypePrepaid &&
            nativebookingviewmodel.apartmentInfoModel.isCCGuaranteeRateExists) {
            binding.MakePaymentBtn.text =
                getString(R.string.NB_Summary_Payment_make_payment)
            binding.TotalChargesLayout.visibility = View.VISIBLE
            binding.TotalPayableLayout.visibility = View.VISIBLE
            binding.TotalPayableRoomNameTV.visibility = View.VISIBLE
            binding.TotalPayableRoomNameTV.text =
                nativebookingviewmodel.paymentInfoViewModel.totalPayableNowRoomsAndRatesName
            binding.TotalchargevalueTV.text =
                nativebookingviewmodel.getAmountStringWithPropertyCurrency(
                    nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount)
            binding.TotalPayableNowRateTV.text =
                nativebookingviewmodel.getAmountStringWithPropertyCurrency(
                    nativebookingviewmodel.paymentInfoViewModel.totalPayableAmountPropertyCurrency)

            binding.PreferredCurrencyRateTV.text =
                nativebookingviewmodel.getAmountStringWithUserCurrency(
                    nativebookingviewmodel.paymentInfoViewModel.totalPayablePrefCurrencyAmount)
            // This branch calls the bonus section itself and returns, so the call at the end is
            // not reached a second time.
            bonusPointsSection()
            return
        } else if (nativebookingviewmodel.apartmentInfoModel.isRatePlanPaymentTypePrepaid) {
            binding.MakePaymentBtn.text =
                getString(R.string.NB_Summary_Payment_make_payment)
            binding.TotalChargesLayout.visibility = View.VISIBLE
            binding.TotalChargesLayout.setBackgroundColor(Color.parseColor("#f2f2f2"))
            binding.TotalPayableLayout.visibility = View.VISIBLE
            binding.TotalPayableRoomNameTV.visibility = View.VISIBLE
            binding.TotalPayableNowLayout.visibility = View.VISIBLE

            binding.TotalPayableRoomNameTV.text =
                nativebookingviewmodel.paymentInfoViewModel.totalPayableNowRoomsAndRatesName
            binding.TotalchargevalueTV.text =
                nativebookingviewmodel.getAmountStringWithPropertyCurrency(
                    nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount)
            binding.TotalPayableNowRateTV.text =
                nativebookingviewmodel.getAmountStringWithPropertyCurrency(
                    nativebookingviewmodel.paymentInfoViewModel.totalPayableAmountPropertyCurrency)

            binding.PreferredCurrencyRateTV.text =
                nativebookingviewmodel.getAmountStringWithUserCurrency(
                    nativebookingviewmodel.paymentInfoViewModel.totalPayablePrefCurrencyAmount)
        } else if (nativebookingviewmodel.apartmentInfoModel.isCCGuaranteeRateExists) {
            binding.MakePaymentBtn.text =
                getString(R.string.NB_Summary_Payment_confirm_booking)
            binding.TotalChargesLayout.visibility = View.VISIBLE
            binding.TotalPayableLayout.visibility = View.VISIBLE
            binding.TotalPayableNowLayout.visibility = View.GONE
            binding.TotalPayableRoomNameTV.visibility = View.GONE
            // Depends on PreferredCurrencyLayout visibility having been set before this runs. Zero
            // bottom padding on charges and zero top padding on payable join the two blocks into
            // one; the values are pixels.
            if (binding.PreferredCurrencyLayout.visibility == View.VISIBLE) {
                binding.TotalChargesLayout.setPadding(32, 32, 32, 0)
                binding.TotalPayableLayout.setPadding(32, 0, 32, 32)
                binding.TotalChargesLayout.setBackgroundColor(Color.parseColor("#EAE9DF"))
            } else {
                // With no preferred currency shown, the payable block is hidden entirely.
                binding.TotalPayableLayout.visibility = View.GONE
            }
            binding.TotalchargevalueTV.text =
                nativebookingviewmodel.getAmountStringWithPropertyCurrency(
                    nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount)
            // Guarantee and optional card bookings show total charges in the user currency, not an
            // amount payable now.
            binding.PreferredCurrencyRateTV.text =
                nativebookingviewmodel.getAmountStringWithUserCurrency(
                    nativebookingviewmodel.paymentInfoViewModel.totalChargesPrefCurrencyAmount)
        } else if (nativebookingviewmodel.apartmentInfoModel.isCCOptionalPayment) {
            binding.MakePaymentBtn.text =
                getString(R.string.NB_Summary_Payment_confirm_booking)
            binding.TotalChargesLayout.visibility = View.VISIBLE
            binding.TotalPayableLayout.visibility = View.VISIBLE
            binding.TotalPayableNowLayout.visibility = View.GONE
            binding.TotalPayableRoomNameTV.visibility = View.GONE
            if (binding.PreferredCurrencyLayout.visibility == View.VISIBLE) {
                binding.TotalChargesLayout.setPadding(32, 32, 32, 0)
                binding.TotalPayableLayout.setPadding(32, 0, 32, 32)
                binding.TotalChargesLayout.setBackgroundColor(Color.parseColor("#EAE9DF"))
            } else {
                binding.TotalPayableLayout.visibility = View.GONE
            }
            binding.TotalchargevalueTV.text =
                nativebookingviewmodel.getAmountStringWithPropertyCurrency(
                    nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount)
            binding.PreferredCurrencyRateTV.text =
                nativebookingviewmodel.getAmountStringWithUserCurrency(
                    nativebookingviewmodel.paymentInfoViewModel.totalChargesPrefCurrencyAmount)
        }
        bonusPointsSection()
    }

    /**
     * Fills the redeemed points row and the forfeited points error.
     */
    private fun bonusPointsSection()
    {
        // Empty and exactly "0" both mean nothing was redeemed. Other spellings of zero, such as
        // "00" or " 0", would still show the row.
        if (nativebookingviewmodel.apartmentInfoModel.totalBonusPointsRedeemed.isNotEmpty() &&
            nativebookingviewmodel.apartmentInfoModel.totalBonusPointsRedeemed != "0") {
            // Points without a redeemed amount hide the row instead of showing an empty deduction.
            if (nativebookingviewmodel.apartmentInfoModel.totalBonusAmountRedeemed.isNotEmpty()) {
                binding.PointsPromotionLayout.visibility = View.VISIBLE

                binding.PointsPromotionTV.text =
                    String.format(
                        getString(R.string.NB_Bonus_Points_title),
                        nativebookingviewmodel.getFormattedPointsString(nativebookingviewmodel.apartmentInfoModel.totalBonusPointsRedeemed.trim())
                            .trim())

                // Shown as a deduction, e.g. "12.50" becomes "(-12.50)".
                binding.PointsPromotionRateTV.text =
                    "(-" + nativebookingviewmodel.apartmentInfoModel.totalBonusAmountRedeemed + ")"
            } else {
                binding.PointsPromotionLayout.visibility = View.GONE
            }
        } else {
            binding.PointsPromotionLayout.visibility = View.GONE
        }
        // An empty error string means there is no forfeited amount to report, so the error view is
        // hidden.
        if (nativebookingviewmodel.paymentInfoViewModel.handleBonusPointsForfeitedAmountError(
                nativebookingviewmodel).isNotEmpty()) {
            binding.bonuspointserror.visibility = View.VISIBLE
            binding.bonuspointserror.text =
                nativebookingviewmodel.paymentInfoViewModel.handleBonusPointsForfeitedAmountError(
                    nativebookingviewmodel)
        } else {
            binding.bonuspointserror.visibility = View.GONE
        }
    }
}
