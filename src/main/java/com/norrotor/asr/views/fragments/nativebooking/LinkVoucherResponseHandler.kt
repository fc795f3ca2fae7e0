/*
 * Handles a link-voucher response by closing the progress dialog and, when a response arrives,
 * applying the entered code and voucher to the fragment before closing the action sheet.
 */
package com.norrotor.asr.views.fragments.nativebooking

import com.norrotor.asr.Configurations
import com.norrotor.asr.business.vouchers.LinkVoucherResponse
import com.norrotor.asr.business.vouchers.RedeemVoucher
import com.norrotor.asr.views.customviews.AsrProgressIndicator

private class LinkVoucherResponseHandler(
    private val fragment: NativeBookingSearchListFragment,
    private val selectedCode: Configurations.NativeBookingCodeType,
    private val enteredCodeValue: String,
    private val selectedRedeemVoucher: RedeemVoucher?,
    private val errorTuple: Pair<Configurations.NativeBookingErrorScreen, String>,
    private val dismissActionSheetAction: () -> Unit
) : Function1<LinkVoucherResponse?, Unit> {
    override fun invoke(response: LinkVoucherResponse?) {

        // Dismissed before the null check, so the dialog closes even when no response comes back.
        AsrProgressIndicator.dialogDismiss()

        // A null response skips both the update and the sheet dismissal, leaving the sheet open.
        response?.let {
            fragment.updateAppliedCodeValues(
                selectedCode,
                enteredCodeValue,
                selectedRedeemVoucher,
                errorTuple
            )
            dismissActionSheetAction()
        }
    }

}
