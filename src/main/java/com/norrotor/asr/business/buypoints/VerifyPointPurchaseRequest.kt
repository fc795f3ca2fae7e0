/*
 * Carries the member, currency and purchaser email for a point-purchase check.
 */
package com.norrotor.asr.business.buypoints

class VerifyPointPurchaseRequest

{

    lateinit var messageId: String

    lateinit var memberId: String

    lateinit var currency: String

    lateinit var purchaserEmail: String

}
