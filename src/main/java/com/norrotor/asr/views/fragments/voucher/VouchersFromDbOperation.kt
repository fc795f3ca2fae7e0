/*
 * Suspending call that returns the cart vouchers stored in the database as a list, through the
 * fragment's view model.
 */
package com.norrotor.asr.views.fragments.voucher

import com.norrotor.asr.business.buyVoucher.Voucher

internal class VouchersFromDbOperation(
    private val fragment: BuyVoucherSummaryFragment
) {
    suspend operator fun invoke(): List<Voucher> =
        fragment.buyVoucherSummaryViewModel.getVouchersFromDBasList(fragment.requireActivity())
}
