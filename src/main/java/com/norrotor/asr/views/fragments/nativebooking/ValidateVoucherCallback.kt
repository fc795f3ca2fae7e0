/*
 * Closes the progress dialog and posts the validated voucher, which may be null, to LiveData.
 */
package com.norrotor.asr.views.fragments.nativebooking

import androidx.lifecycle.MutableLiveData
import com.norrotor.asr.business.vouchers.RedeemVoucher
import com.norrotor.asr.views.customviews.AsrProgressIndicator

private class ValidateVoucherCallback(
    private val codePrefixResponseLiveData: MutableLiveData<RedeemVoucher>
) : Function1<RedeemVoucher?, Unit> {

    override fun invoke(voucher: RedeemVoucher?) {
        AsrProgressIndicator.dialogDismiss()
        // Null is posted as-is, so observers must handle it.
        codePrefixResponseLiveData.value = voucher
    }
}
