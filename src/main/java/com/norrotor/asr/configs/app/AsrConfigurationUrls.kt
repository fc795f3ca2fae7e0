/*
 * Chooses host URLs from the user's preferred language each time one is asked for. The language is
 * compared with CHINA ignoring case. CHINA gets the China hosts and every other language gets the
 * global ones. Nothing is cached, so a change of language applies on the next call. The booking
 * image host is the same for all languages.
 */
package com.norrotor.asr.configs.app

import com.norrotor.asr.configs.app.CopyWriteHelper.Companion.CHINA
import com.norrotor.asr.configs.utils.Utility

object AsrConfigurationUrls {

    // Live APIs

    fun getBaseLiveDomain(): String {
        return if (Utility.getUserPreferenceLanguage().lowercase() != CHINA.lowercase()) "https://www.hotel-brand.example" else "https://www.hotel-brand-cn.example"
    }

    // Login related URL (Exchange Token)
    fun getLoginExchangeUrl(): String {
        return if (Utility.getUserPreferenceLanguage().lowercase() != CHINA.lowercase()) "https://www.hotel-brand.example/en/site/auto-login.html" else "https://www.hotel-brand-cn.example/zh/site/auto-login.html"
    }

    // CPRV related URL
    fun getCprvBaseUrl(): String {
        return if (Utility.getUserPreferenceLanguage().lowercase() != CHINA.lowercase()) "https://api.parent-group.example/lodging/odx/cprvgateway/" else "https://api.hotel-group-cn.example/lodging/odx/cprvgateway/"
    }

    // ODX related URL
    fun getOdxBaseUrl(): String {
        return if (Utility.getUserPreferenceLanguage().lowercase() != CHINA.lowercase()) "https://api.parent-group.example/lodging/odx/mobile/v1/" else "https://api.hotel-group-cn.example/lodging/odx/mobile/v1/"
    }

    // Same domain for every language
    fun getNativeBookingImageUrls(): String {
        return "https://www.hotel-brand.example"
    }
    /**
     * JvmName gives Java a nativeBookingImageUrls() getter, so it does not clash with
     * getNativeBookingImageUrls().
     */
    val nativeBookingImageUrls: String @JvmName("nativeBookingImageUrls") get() = getNativeBookingImageUrls()

}
