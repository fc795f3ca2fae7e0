/*
 * Offer request values. Reading any field before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package com.norrotor.asr.business.offer

class OfferInput {
    lateinit var memberId: String
    lateinit var messageId: String
    lateinit var language: String
}
