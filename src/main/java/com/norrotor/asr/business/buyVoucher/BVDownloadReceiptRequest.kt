/*
 * Holds receipt-download request values; every lateinit field must be assigned before it is read.
 */
package com.norrotor.asr.business.buyVoucher

class BVDownloadReceiptRequest {
    var amount: Double = 0.0
    lateinit var currency: String
    lateinit var memberId: String
    lateinit var messageId: String
    lateinit var orderId: String
    lateinit var vouchers: ArrayList<PurchaseVoucher>
}
