package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import android.view.View
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.views.fragments.ASRBaseFragment

class NativeBookingSummaryPaymentFragment : ASRBaseFragment(), INativeBookingSummaryPaymentFragment {
    private lateinit var nativebookingviewmodel: NativeBookingViewModel
    /**
     * This reflects only the latest refresh and is reset to false on every path that shows no
     * minimum-spend error.
     */
    private var isMinimumSpendVoucherError = false
    private var voucherCondition = ""

    /*
     * Refreshes the voucher section of the payment summary: decides which voucher message,
     * redeem rate and remove-voucher control to show depending on the selected voucher
     * and the journey type.
     */
    private fun updateVoucherRemoveSection()
    {
        // A selected voucher without a programme code is handled like no voucher at all.
        if(nativebookingviewmodel.getVoucherInfoModel()?.getSelectedVoucher() != null && nativebookingviewmodel.getVoucherInfoModel()
                ?.getSelectedVoucher()?.getVoucherProgrammeCode() != null)
        {
            // The manage-reservation journey type is never overwritten here. Any other journey is
            // switched to BookingFromVouchers once a voucher is selected.
            if(nativebookingviewmodel.getNBJourneyType() != Configurations.NativeBookingJourneyType.BookingFromManageReservation)
                nativebookingviewmodel.setNBJourneyType(Configurations.NativeBookingJourneyType.BookingFromVouchers)

            if (nativebookingviewmodel.getVoucherInfoModel()?.getSelectedVoucher()?.getCategory()
                    ?.let { nativebookingviewmodel.getVoucherInfoModel()?.isCashOrDiscountVoucher(it) } == true
            ) {
                // Cash or discount voucher: check the card BIN restrictions first, then the minimum spend
                if (nativebookingviewmodel.getVoucherInfoModel()?.getSelectedVoucher()?.getMultiCCBinSupportedCard() == null) {
                    val VoucherMinSpentErrorMsgAndValue = nativebookingviewmodel.getVoucherInfoModel()?.ShowMinSpentError(nativebookingviewmodel.getVoucherInfoModel()?.getSelectedVoucher()!!, nativebookingviewmodel)

                    if (!VoucherMinSpentErrorMsgAndValue?.first.isNullOrEmpty())
                    {
                        getBinding().inlinevouchererror.text = VoucherMinSpentErrorMsgAndValue?.first
                        getBinding().inlinevouchererror.visibility = View.VISIBLE
                        getBinding().RemoveVoucherTV.visibility = View.VISIBLE
                        getBinding().RemoveVoucherTV.text = getString(R.string.NB_Summary_Payment_remove_voucher)
                        // The message alone decides whether the error is shown. The pair's second
                        // value marks a minimum-spend error, and only then is voucherCondition
                        // cleared instead of taking getVoucherExceed().
                        isMinimumSpendVoucherError = VoucherMinSpentErrorMsgAndValue?.second == true
                        voucherCondition = if(isMinimumSpendVoucherError) "" else nativebookingviewmodel.getVoucherInfoModel()?.getVoucherExceed().toString()
                    }
                    else
                    {
                        getBinding().inlinevouchererror.visibility = View.GONE
                        getBinding().RemoveVoucherTV.visibility = View.VISIBLE
                        getBinding().RemoveVoucherTV.text = getString(R.string.NB_Summary_Payment_remove_voucher)
                        isMinimumSpendVoucherError = false
                    }
                }
                // Voucher restricted to certain card BINs
                else {
                    // A card BIN error takes priority. The minimum spend is checked only when the
                    // BIN check returns no message.
                    val InvalidBINRestrictionError = nativebookingviewmodel.getVoucherInfoModel()?.InvalidCCBinPromo(nativebookingviewmodel.getVoucherInfoModel()?.getSelectedVoucher()!!, nativebookingviewmodel)
                    if (!InvalidBINRestrictionError.isNullOrEmpty()) {
                        getBinding().inlinevouchererror.text = InvalidBINRestrictionError
                        getBinding().inlinevouchererror.visibility = View.VISIBLE
                        getBinding().RemoveVoucherTV.visibility = View.VISIBLE
                        getBinding().RemoveVoucherTV.text = getString(R.string.NB_Summary_Payment_remove_voucher)
                        isMinimumSpendVoucherError = false
                    }
                    else {
                        val VoucherMinSpentErrorMsgAndValue2 = nativebookingviewmodel.getVoucherInfoModel()?.ShowMinSpentError(nativebookingviewmodel.getVoucherInfoModel()?.getSelectedVoucher()!!, nativebookingviewmodel)
                        if (!VoucherMinSpentErrorMsgAndValue2?.first.isNullOrEmpty()) {
                            getBinding().inlinevouchererror.text = VoucherMinSpentErrorMsgAndValue2?.first
                            getBinding().inlinevouchererror.visibility = View.VISIBLE
                            getBinding().RemoveVoucherTV.visibility = View.VISIBLE
                            getBinding().RemoveVoucherTV.text = getString(R.string.NB_Summary_Payment_remove_voucher)
                            isMinimumSpendVoucherError = VoucherMinSpentErrorMsgAndValue2?.second == true
                            voucherCondition = if(isMinimumSpendVoucherError)
                                ""
                            else
                                nativebookingviewmodel.getVoucherInfoModel()!!.getVoucherExceed()
                        } else {
                            getBinding().inlinevouchererror.visibility = View.GONE
                            getBinding().RemoveVoucherTV.visibility = View.VISIBLE
                            getBinding().RemoveVoucherTV.text = getString(R.string.NB_Summary_Payment_remove_voucher)
                            isMinimumSpendVoucherError = false
                        }
                    }
                }
            } else {
                // The category is lowercased, so "Free-Stay" and "free-stay" both match. Only
                // these two categories show a redeem amount; other non-cash categories show a
                // blank rate.
                if(nativebookingviewmodel.getVoucherInfoModel()?.getSelectedVoucher()?.getCategory()?.lowercase() == "free-stay" || nativebookingviewmodel.getVoucherInfoModel()?.getSelectedVoucher()?.getCategory()?.lowercase() == "package")
                    getBinding().VoucherRedeemRateTV.text = nativebookingviewmodel.getVoucherInfoModel()?.DisplayVoucherRedeemAmount(nativebookingviewmodel)
                else
                    getBinding().VoucherRedeemRateTV.text = ""

                // Falls back to the English title when the voucher title is null or empty.
                getBinding().VoucherTypeTV.text = if(nativebookingviewmodel.getVoucherInfoModel()?.getSelectedVoucher()?.getVoucherTitle().isNullOrEmpty())
                    nativebookingviewmodel.getVoucherInfoModel()?.getSelectedVoucher()?.getVoucherEnTitle()
                else
                    nativebookingviewmodel.getVoucherInfoModel()?.getSelectedVoucher()?.getVoucherTitle()
                // Non-cash vouchers never offer the remove control or an inline error.
                getBinding().RemoveVoucherTV.visibility = View.GONE
                getBinding().inlinevouchererror.visibility = View.GONE
                getBinding().RemoveVoucherTV.text = ""
                isMinimumSpendVoucherError = false
            }

            // This runs after the category branches so it overrides their RemoveVoucherTV setting:
            // when the reservation being modified already carries a voucher code, the remove
            // control stays hidden.
            if(nativebookingviewmodel.getNBJourneyType() == Configurations.NativeBookingJourneyType.BookingFromManageReservation)
            {
                if(nativebookingviewmodel.getModifyReservation() != null && !nativebookingviewmodel.getModifyReservation()?.getVoucherCode().isNullOrEmpty())
                {
                    getBinding().RemoveVoucherTV.visibility = View.GONE
                    getBinding().RemoveVoucherTV.text = ""
                }
            }

            // When the voucher-tagged rooms are unavailable, the whole voucher section and its
            // divider are hidden, whatever the branches above showed.
            if(nativebookingviewmodel.getNBJourneyType() == Configurations.NativeBookingJourneyType.BookingFromManageReservation)
            {
                // Manage reservation journey: hide the voucher section when the voucher tagged rooms are unavailable
                if(nativebookingviewmodel.getApartmentInfoModel().isVoucherTaggedRoomsUnavailable()) {
                    getBinding().VoucherParentLinearLayout.visibility = View.GONE
                    getBinding().voucherLayouttopDividerLine.visibility = View.GONE
                }


            }
        }
        else
        {
            // With no usable voucher, the journey goes back to Normal unless it is a
            // manage-reservation journey. RemoveVoucherTV stays visible and serves as the prompt
            // to select or enter a code.
            if(nativebookingviewmodel.getNBJourneyType() != Configurations.NativeBookingJourneyType.BookingFromManageReservation)
                nativebookingviewmodel.setNBJourneyType(Configurations.NativeBookingJourneyType.Normal)
            getBinding().VoucherRedeemRateTV.text = ""
            getBinding().VoucherTypeTV.text = ""
            getBinding().RemoveVoucherTV.visibility = View.VISIBLE
            getBinding().inlinevouchererror.visibility = View.GONE
            getBinding().RemoveVoucherTV.text = getString(R.string.NB_Summary_Payment_select_or_enter_code)
            isMinimumSpendVoucherError = false
        }
    }

}
