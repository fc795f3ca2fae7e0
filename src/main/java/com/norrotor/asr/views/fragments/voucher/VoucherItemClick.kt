/*
 * Callback for a tap on a voucher row, giving the row's position.
 */
package com.norrotor.asr.views.fragments.voucher

interface VoucherItemClick {
    fun onItemClicked(pos: Int)
}
