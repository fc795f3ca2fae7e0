package com.norrotor.asr.business.buypoints

/**
 * All fields are val, so they are fixed at construction.
 */
data class CreditCardOutput(

        val creditCards: List<CreditCard>,
        val messageId: String,
        val memberId: String
)
