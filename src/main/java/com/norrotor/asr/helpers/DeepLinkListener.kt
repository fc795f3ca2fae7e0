/*
 * Handles the AppsFlyer deep-link callback. For a found link it reads the optional deep_link_sub1
 * referral code and logs the link details. When deepLinkValue is non-empty, it publishes the link
 * value, the referral code and the IsFromDeepLink flag to static fields on ASRApplication.
 * Not-found and error results are only logged.
 */
package com.norrotor.asr.helpers

import android.util.Log
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.norrotor.asr.ASRApplication

class DeepLinkListener : com.appsflyer.deeplink.DeepLinkListener {
    /**
     * Kept between callbacks on this instance, so a later link without deep_link_sub1 leaves the
     * earlier code in place.
     */
    private var referralCode: String? = null

    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        when (deepLinkResult.status) {
            DeepLinkResult.Status.FOUND -> {
                Log.i("TAG", "Deep link found")
                val deepLink: DeepLink = deepLinkResult.deepLink

                // Find the deep_link_sub1 element in the raw clickEvent Map.
                if (deepLinkResult.deepLink.clickEvent.has("deep_link_sub1")) {
                    referralCode = deepLink.getStringValue("deep_link_sub1")
                    Log.i("TAG", "The deep_link_sub1 value is " + referralCode)
                } else {
                    Log.i("TAG", "The deep_link_sub1 value is NOT FOUND")
                }
                // If turning the link into text throws, the handler returns before anything is
                // published.
                try {
                    Log.i("TAG", "The DeepLink data is: " + deepLink.toString())
                } catch (e: Exception) {
                    Log.i("TAG", "DeepLink data came back null")
                    return
                }
                if (deepLink.isDeferred as Boolean) {
                    Log.i("TAG", "This is a deferred deep link")
                } else {
                    Log.i("TAG", "This is a direct deep link")
                }
                // Only a non-empty deepLinkValue publishes state; a referral code found without a
                // link value stays local.
                if (!deepLink.deepLinkValue.isNullOrEmpty()) {
                    ASRApplication.IsFromDeepLink = true
                    ASRApplication.DeepLinkValue = deepLink.deepLinkValue
                    ASRApplication.ReferralCode = referralCode
                }
            }

            DeepLinkResult.Status.NOT_FOUND -> Log.i("TAG", "Deep link not found")
            else -> {
                val deepLinkError: DeepLinkResult.Error? = deepLinkResult.error
                Log.i("TAG", "There was an error getting Deep Link data: $deepLinkError")
                return
            }
        }
    }
}
