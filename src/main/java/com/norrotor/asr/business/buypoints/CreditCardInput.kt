/*
 * Groups messageId, ccId and memberId; data-class equality compares all three.
 */
package com.norrotor.asr.business.buypoints

data class CreditCardInput(

        var messageId: String,
        var ccId: String,
        var memberId: String

)
