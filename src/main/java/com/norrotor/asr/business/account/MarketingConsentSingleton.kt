/*
 * Keeps one shared MarketingConsent whose reference only this object can reassign.
 */
package com.norrotor.asr.business.account

object MarketingConsentSingleton {
    var marketingConsent: MarketingConsent = MarketingConsent()
        private set
}
