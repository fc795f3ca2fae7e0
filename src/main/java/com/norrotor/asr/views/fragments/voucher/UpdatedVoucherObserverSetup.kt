/*
 * Observes freshly fetched vouchers for the given programme codes and merges them with the cart
 * copies already in the database. For each stored voucher with a matching programme code, a copy
 * of the API version keeps the stored id, counts, totals, purchase type and recipient details.
 * Stored vouchers with no match are left out of the merged list. The merged list is written to the
 * database on the IO dispatcher, the adapter is reloaded, and control moves on to payment or to
 * screen setup.
 */
package com.norrotor.asr.views.fragments.voucher

import androidx.lifecycle.lifecycleScope
import com.norrotor.asr.business.buyVoucher.Voucher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class UpdatedVoucherObserverSetup(
    private val fragment: BuyVoucherSummaryFragment,
    private val listOfProgramCodes: List<String>,
    private val listOfVouchersFromDb: List<Voucher>,
    private val isPaymentNeeded: Boolean
) {
    fun invoke() {
        fragment.buyVoucherSummaryViewModel
            .getVoucherWithProgramCodes(listOfProgramCodes)
            .observe(
            fragment.viewLifecycleOwner
        ) {
            // A null emission is ignored.
            it?.let { voucherResult ->
                val listFromApi = voucherResult.voucher
                val updatedList = ArrayList<Voucher>()
                // Take the fresh API voucher and keep the cart details stored locally
                listOfVouchersFromDb.forEach { vouDb ->
                    listFromApi.firstOrNull { voucherApi ->
                        voucherApi.voucherProgrammeCode == vouDb.voucherProgrammeCode
                    }?.copy()?.apply {
                        // For example, a stored voucher with giftCount 2 and mySelfCount 1 takes
                        // the API's fresh fields but still keeps 2 and 1.
                        id = vouDb.id
                        giftCount = vouDb.giftCount
                        mySelfCount = vouDb.mySelfCount
                        giftTotalAmount = vouDb.giftTotalAmount
                        mySelfTotalAmount = vouDb.mySelfTotalAmount
                        purchaseAs = vouDb.purchaseAs
                        recipientFirstname = vouDb.recipientFirstname
                        recipientLastname = vouDb.recipientLastname
                        recipentEmail = vouDb.recipentEmail
                        personalisedMessage = vouDb.personalisedMessage
                    }?.let {
                        updatedList.add(it)
                    }
                }

                // launch returns at once, so the calls below do not wait for this write.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    listFromApi.forEach { voucher ->
                        fragment.buyVoucherSummaryViewModel.updateVoucherDetailsInDB(
                            fragment.requireActivity(),
                            updatedList
                        )
                    }
                }
                fragment.getVoucherFromDBAndSetAdapter()
                // isPaymentNeeded is fixed at construction and chooses the next step each time the
                // observer fires.
                if (isPaymentNeeded) {
                    fragment.onMakePaymentButtonClick()
                } else {
                    fragment.initData()
                }
            }
        }
    }
}
