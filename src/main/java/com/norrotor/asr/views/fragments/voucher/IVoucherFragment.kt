/*
 * Receives a chosen voucher from voucher pages, to open its terms or detail screen.
 */
package com.norrotor.asr.views.fragments.voucher

import com.norrotor.asr.business.vouchers.VoucherModal

import java.io.Serializable

interface IVoucherFragment : Serializable
{
    fun moveToViewTermsFragment(voucherModal: VoucherModal)
    fun moveToDetailFragment(voucherModal: VoucherModal, index: Int)
}
