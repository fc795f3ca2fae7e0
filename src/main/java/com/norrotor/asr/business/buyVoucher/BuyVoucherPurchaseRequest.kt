/*
 * Serializable purchase request: platform and version are filled from Utility when each instance
 * is constructed, while every lateinit field must be assigned before it is read.
 */
package com.norrotor.asr.business.buyVoucher

import com.norrotor.asr.configs.utils.Utility
import java.io.Serializable

class BuyVoucherPurchaseRequest : Serializable {
    var amount = 0.0
    lateinit var memberId:String
    lateinit var messageId: String
    lateinit var orderId: String
    lateinit var payerId: String
    var platform: String = Utility.getPlatformName()
    lateinit var purchaseCode: String
    lateinit var paymentChannel: String
    var version: String = Utility.getVersionName()
    lateinit var Token:String
    lateinit var vouchers : List<PurchaseVoucher>
}
