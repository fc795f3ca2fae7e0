/*
 * Holds a country's dial code and its names in six languages. It returns the name for the user's
 * preferred language, falling back to English for any other code.
 */
package com.norrotor.asr.business.account

import com.norrotor.asr.configs.utils.Utility

class CountryData {
    var name: String = ""
    var dial_code: String = ""
    var code: String = ""
    var IsHeader: Boolean = false
    var HeaderText: String = ""

    var lang: String = ""
    var country_zh: String = ""
    var country_en: String = ""
    var country_ja: String = ""
    var country_ko: String = ""
    var country_fr: String = ""
    var country_id: String = ""

    /**
     * The language is read once at construction, so later preference changes don't affect existing
     * instances.
     */
    init {
        lang = Utility.getUserPreferenceLanguage()
    }

    fun getLanguageName(): String {
        return when (lang) {
            "en" -> country_en
            "zh" -> country_zh
            "ja" -> country_ja
            "ko" -> country_ko
            "fr" -> country_fr
            "id" -> country_id
            else -> country_en
        }
    }
}
