/*
 * Open base for requests; its lateinit fields throw if read before being set.
 */
package com.norrotor.asr.business.booking.search

open class BaseBookingModelRequest {
    lateinit var memberId: String
    lateinit var messageId: String
    lateinit var language: String
}
