/*
 * Removes one voucher from the cart. It deletes the voucher from the database through the view
 * model, then drops it from the fragment's list and refreshes the adapter.
 */
package com.norrotor.asr.views.fragments.voucher

import com.norrotor.asr.business.buyVoucher.Voucher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RemoveVoucherFromCartAction(
    private val fragment: BuyVoucherSummaryFragment,
    private val voucherToBeRemoved: Voucher
) {

    internal suspend fun remove() {
        fragment.buyVoucherSummaryViewModel.deleteVoucherFromDB(fragment.requireActivity(), voucherToBeRemoved)

        // The list and adapter are changed only on the main dispatcher, after the delete call has
        // returned.
        withContext(Dispatchers.Main) {
            fragment.mVoucher.remove(voucherToBeRemoved)
            fragment.voucherCartAdapter.updateData(fragment.mVoucher)
        }
    }
}
