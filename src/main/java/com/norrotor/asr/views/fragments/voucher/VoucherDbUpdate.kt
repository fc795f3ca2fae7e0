/*
 * Saves the fragment's voucher over its stored row through the view model, then triggers the
 * activity's back navigation on the main thread. It must be called from a coroutine, and the host
 * must be a MainActivity.
 */
package com.norrotor.asr.views.fragments.voucher

import com.norrotor.asr.MainActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VoucherDbUpdate(private val fragment: SelectedVoucherDetailFragment) {

    suspend fun run() {
        fragment.buyVoucherDetailsViewModel.updateVoucherInDB(
            fragment.requireActivity(),
            fragment.mVoucher
        )

        //Once saved to room db, it navigates back.
        withContext(Dispatchers.Main) {
            (fragment.requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
    }
}
