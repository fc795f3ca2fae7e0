/*
 * Defines two-letter upper-case language codes used for comparisons such as CHINA in the URL
 * choice. It also keeps one lazily created instance, which instance() makes on first call and
 * returns after that.
 */
package com.norrotor.asr.configs.app

class CopyWriteHelper private constructor() {

    companion object {

        const val ENGLISH: String = "EN"
        const val CHINA: String = "ZH"
        const val INDONESIAN: String = "ID"
        const val JAPANESE: String = "JA"
        const val KOREAN: String = "KO"
        const val FRENCH: String = "FR"

        private var _instance: CopyWriteHelper? = null

        fun instance() : CopyWriteHelper {
            if (_instance == null) {
                _instance = CopyWriteHelper()
            }
            return _instance!!
        }
    }
}
