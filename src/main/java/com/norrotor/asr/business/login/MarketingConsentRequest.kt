/*
 * Adds a lateinit language to the fields from BaseMarketingConsent.
 */
package com.norrotor.asr.business.login

class MarketingConsentRequest:BaseMarketingConsent() {
    lateinit var language:String
}
