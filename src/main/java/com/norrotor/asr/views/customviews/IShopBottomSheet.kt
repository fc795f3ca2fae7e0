package com.norrotor.asr.views.customviews

/**
 * interface to handle [Open buy point /open buy voucher] operations in Shop Bottom sheet
 */
interface IShopBottomSheet {
    /**
     * Each method asks the host to open the matching purchase screen.
     */
    fun openBuyPointsFragment()
    fun openBuyVoucherFragment()
}
