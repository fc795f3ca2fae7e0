/*
 * Holds the details of a points purchase receipt. Every field is lateinit, so each must be
 * assigned before it is read.
 */
package com.norrotor.asr.business.buypoints

class PointPurchaseReceiptRequest {
    lateinit var orderId: String
    lateinit var messageId: String
    lateinit var memberId: String
    lateinit var amount: String
    lateinit var receiverEmail: String
    lateinit var receiverName: String
    lateinit var purchaserEmail: String
    lateinit var purchaserName: String
    lateinit var bonusPoints: String
    lateinit var purchasedPoints: String
}
