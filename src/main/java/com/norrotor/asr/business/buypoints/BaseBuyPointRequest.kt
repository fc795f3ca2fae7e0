/*
 * Base for buy-point requests; its lateinit ids throw if read before being assigned.
 */
package com.norrotor.asr.business.buypoints

open class BaseBuyPointRequest {
    lateinit var messageId: String
    lateinit var memberId: String
}
