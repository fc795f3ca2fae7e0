/*
 * Carries the parameters of a points purchase. Most fields are lateinit and must be assigned
 * before they are read, while amount starts at 0.0. Platform and version are filled from Utility
 * when the object is constructed.
 */
package com.norrotor.asr.business.buypoints

import com.norrotor.asr.configs.utils.Utility

class PurchasePointsRequest {

    lateinit var token: String
    lateinit var memberId: String
    lateinit var programmeCode: String
    lateinit var purchaseType: String
    lateinit var purchaseCode: String
    var amount: Double = 0.0
    lateinit var paymentChannel: String
    lateinit var purchaserEmail: String
    lateinit var purchaserAlternativeEmail: String
    lateinit var receiverFirstName: String
    lateinit var receiverLastName: String
    lateinit var receiverEmail: String
    lateinit var message: String
    lateinit var payerId: String

    /**
     * This is evaluated once per instance at construction, but it can still be reassigned
     * afterwards.
     */
    var platform: String = Utility.getPlatformName()

    /**
     * Version name of the app
     */
    var version: String = Utility.getVersionName()

    lateinit var messageId: String
    lateinit var orderId: String
    lateinit var language: String

}
