package com.norrotor.asr.views.customviews

/**
 * interface to handle voucher code operations in Shop Bottom sheet
 */
interface IAddVoucherDialog {
    /**
     * Implementers receive the text supplied by the dialog's OK action.
     */
    fun addVoucherOkClick(text: String)
}
