/*
 * Callbacks that other summary and payment components use to make the screen refresh its sections
 * when selections change, a voucher is applied or removed, or a room is deleted.
 */
package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import com.norrotor.asr.business.vouchers.RedeemVoucher

interface INativeBookingSummaryPaymentFragment {
    fun updateAddOnsSelection()
    fun updateRedeemSummary()
    fun updateGuestDetails()
    fun updateSpecialRequest()
    fun updatePaymentMethod()
    /**
     * The flag is nullable, so an implementation must decide how to treat null.
     */
    fun updateChargesAfterRoomDelete(isAnyRoomDeteled :Boolean?)
    fun updateSelectedRoomsDetails()
    fun updateAfterVoucherSelection(voucher: RedeemVoucher)
    fun removeVoucherClick(voucher: RedeemVoucher)
    fun showVoucherExceedPopup(title :String,message: String,buttonTitle :String)
    fun updatePersonalDataConsentSelection(isChecked :Boolean?)
}
