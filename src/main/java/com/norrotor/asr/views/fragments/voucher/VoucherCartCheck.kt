/*
 * Handles the cart vouchers read from the database when the fragment's current voucher is added.
 * If the cart holds purchase codes that differ from the current voucher's code, an error label is
 * shown for the chosen purchase mode. Otherwise, a coroutine in the fragment's lifecycle scope
 * looks up a stored row with the same programme code and mode. It merges counts into that row when
 * the recipient details match, or inserts a new row, then shows the summary screen on the main
 * thread.
 */
package com.norrotor.asr.views.fragments.voucher

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.buyVoucher.Voucher
import com.norrotor.asr.database.AsrDatabase

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The cart list is held in a Ref.ObjectRef, so a replacement made here is seen by every holder of
 * the same reference.
 */
class VoucherCartCheck(
    private val voucherCartList: Ref.ObjectRef<ArrayList<Voucher>>,
    private val fragment: SelectedVoucherDetailFragment
) : Lambda<Unit>(1), Function1<List<Voucher>, Unit> {

    override fun invoke(listOfVouchersFromDb: List<Voucher>) {

        if (listOfVouchersFromDb.isNotEmpty()) {
            // An empty result keeps the earlier cart contents rather than clearing them; a
            // non-empty one replaces them with a copy.
            voucherCartList.element = ArrayList(listOfVouchersFromDb)
        }
        // This is null only when the reference holds null; all on an empty list gives true.
        val allCodesEmpty = voucherCartList.element?.all {
            it.purchaseCode.isNullOrEmpty()
        }

        // For example, cart codes [A, A] with current code A give true, while [A, B] give false.
        val voucherCodeValid = voucherCartList.element?.all {
            it.purchaseCode == fragment.mVoucher.purchaseCode
        }

        when {
            // The error needs a non-empty current code, at least one coded cart entry and some
            // mismatch. For example, cart [null, B] with current A gives false for both checks, so
            // the error shows.
            voucherCartList.element != null && !fragment.mVoucher.purchaseCode.isNullOrEmpty()
                    && allCodesEmpty != true && voucherCodeValid != true -> {

                // Modes are compared ignoring case; a mode matching neither value shows no label
                // and does nothing else.
                if (fragment.mVoucher.purchaseAs.lowercase() == "ForSelf".lowercase()
                ) {
                    fragment.binding.selfErrorMessageLabel.visibility = View.VISIBLE
                    fragment.binding.selfErrorMessageLabel.text =
                        fragment.getString(R.string.Buy_vouchers_purchase_code_cart_error)
                } else if (fragment.mVoucher.purchaseAs.lowercase() == "AsGift".lowercase()
                ) {
                    fragment.binding.giftErrorMessageLabel.visibility = View.VISIBLE
                    fragment.binding.giftErrorMessageLabel.text =
                        fragment.getString(R.string.Buy_vouchers_purchase_code_cart_error)
                }
            }
            else -> {
                // The work runs in the lifecycle scope, so it is cancelled when the fragment's
                // lifecycle is destroyed.
                fragment.lifecycleScope.launch {

                    var storedForSelf: Voucher? = null
                    var storedAsGift: Voucher? = null

                    // Any mode other than ForSelf is looked up as AsGift, unlike the error branch,
                    // which ignores other modes.
                    if (fragment.mVoucher.purchaseAs.lowercase() == "ForSelf".lowercase()
                    ) {
                        storedForSelf =
                            AsrDatabase.getDatabase(fragment.requireContext()).buyVoucherDao()
                                .getEntityByVoucherProgrammeCode(
                                    fragment.mVoucher.voucherProgrammeCode.toString(),
                                    "ForSelf".lowercase()
                                )
                    } else {
                        storedAsGift =
                            AsrDatabase.getDatabase(fragment.requireContext()).buyVoucherDao()
                                .getEntityByVoucherProgrammeCode(
                                    fragment.mVoucher.voucherProgrammeCode.toString(),
                                    "AsGift".lowercase()
                                )
                    }

                    // At most one of these can be non-null, since only one lookup runs.
                    if (storedForSelf == null && storedAsGift == null) {
                        /**
                         * No entry in database.
                         * Voucher Request is stored in Room DB
                         */
                        fragment.buyVoucherDetailsViewModel.insertVoucherInDB(
                            fragment.requireActivity(),
                            fragment.mVoucher
                        )
                    } else if (storedForSelf != null) {
                        // Names, email and message must all match, ignoring case, for the row to
                        // be merged.
                        if (fragment.mVoucher.recipientFirstname.lowercase() == storedForSelf.recipientFirstname.lowercase() &&
                            fragment.mVoucher.recipientLastname.lowercase() == storedForSelf.recipientLastname.lowercase() &&
                            fragment.mVoucher.recipentEmail.lowercase() == storedForSelf.recipentEmail.lowercase() &&
                            fragment.mVoucher.personalisedMessage.lowercase() == storedForSelf.personalisedMessage.lowercase()
                        ) {
                            // Adding the stored count means current 2 plus stored 3 saves 5.
                            // Taking the stored id makes the update overwrite that row rather than
                            // add one.
                            fragment.mVoucher.mySelfCount += storedForSelf.mySelfCount
                            fragment.mVoucher.id = storedForSelf.id

                            fragment.buyVoucherDetailsViewModel.updateVoucherInDB(
                                fragment.requireActivity(),
                                fragment.mVoucher
                            )
                        } else {
                            /**
                             * Different registration detail than in the database.
                             * Insert this new entry.
                             */
                            fragment.buyVoucherDetailsViewModel.insertVoucherInDB(
                                fragment.requireActivity(),
                                fragment.mVoucher
                            )
                        }
                    } else if (storedAsGift != null) {
                        if (fragment.mVoucher.recipientFirstname.lowercase() == storedAsGift.recipientFirstname.lowercase() &&
                            fragment.mVoucher.recipientLastname.lowercase() == storedAsGift.recipientLastname.lowercase() &&
                            fragment.mVoucher.recipentEmail.lowercase() == storedAsGift.recipentEmail.lowercase() &&
                            fragment.mVoucher.personalisedMessage.lowercase() == storedAsGift.personalisedMessage.lowercase()
                        ) {
                            // This is the same merge for gifts, using giftCount.
                            fragment.mVoucher.giftCount += storedAsGift.giftCount
                            fragment.mVoucher.id = storedAsGift.id

                            fragment.buyVoucherDetailsViewModel.updateVoucherInDB(
                                fragment.requireActivity(),
                                fragment.mVoucher
                            )
                        } else {
                            /**
                             * Different registration detail than in the database.
                             * Insert this new entry.
                             */
                            fragment.buyVoucherDetailsViewModel.insertVoucherInDB(
                                fragment.requireActivity(),
                                fragment.mVoucher
                            )
                        }
                    }
                    //Once saved to room db, it navigates to Summary Screen.
                    withContext(Dispatchers.Main) {
                        // Only a MainActivity host can switch fragments; any other host leaves the
                        // screen unchanged.
                        val activity = fragment.requireActivity()
                        if (activity is MainActivity) {
                            activity.replaceFragment(BuyVoucherSummaryFragment.newInstance())
                        }
                    }
                }
            }
        }
    }
}
