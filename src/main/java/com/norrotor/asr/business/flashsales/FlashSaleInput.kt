/*
 * Request fields for the flash-sale call; each field defaults to an empty string.
 */
package com.norrotor.asr.business.flashsales

class FlashSaleInput(
    var messageId: String = "",
    var memberId: String = "",
    var language: String = "",
    var currencyCode: String = "",
)
