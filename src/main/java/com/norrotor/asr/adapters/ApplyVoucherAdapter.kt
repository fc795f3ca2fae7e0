package com.norrotor.asr.adapters

import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.GetApplyVoucherListResponse
import com.norrotor.asr.business.reservation.VoucherAsrPointsRedeemViewModel

/**
 * Vouchers the member can apply to a payment, each bound to the selected_voucher_item layout
 * with the shared redeem view model.
 */
class ApplyVoucherAdapter(
    private val vouchers: List<GetApplyVoucherListResponse.Voucher>,
    private val voucherAsrPointsRedeemViewModel: VoucherAsrPointsRedeemViewModel,
    private val type: String
) : BaseAdapter<VoucherAsrPointsRedeemViewModel>() {

    override fun getLayoutIdForPosition(position: Int) = R.layout.selected_voucher_item

    override fun getAnyForPosition(position: Int): Any = vouchers[position]

    override fun getViewModel(): VoucherAsrPointsRedeemViewModel = voucherAsrPointsRedeemViewModel

    override fun getReservationType(position: Int): String = type

    override fun getItemCount(): Int = vouchers.size
}
