/*
 * Plain holder for two consent strings, both defaulting to empty.
 */
package com.norrotor.asr.business.account

data class MarketingConsent(
    var marketingConsentForLoginOrJoinAndBookCase:String ="",
    var marketingConsentForBookAsGuestCase:String = ""
)
