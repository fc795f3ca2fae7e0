/*
 * Request body for account activity; every lateinit field must be assigned before any read.
 */
package com.norrotor.asr.business.accountactivity

class AccountActivityRequest {
    lateinit var language: String
    lateinit var memberId: String
    lateinit var messageId: String
    lateinit var startPage: String
    lateinit var endPage: String
    lateinit var filter: String
}
