/*
 * Open base class holding message and member IDs, assigned after construction.
 */
package com.norrotor.asr.business.login

 open class BaseMarketingConsent {
    lateinit var messageId: String
    lateinit var memberId: String
}
