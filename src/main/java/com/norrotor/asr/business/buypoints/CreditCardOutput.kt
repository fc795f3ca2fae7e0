/*
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that builds an
 * empty result.
 */
package com.norrotor.asr.business.buypoints

data class CreditCardOutput(

        val creditCards: List<CreditCard> = listOf(),
        val messageId: String = "",
        val memberId: String = ""
)
