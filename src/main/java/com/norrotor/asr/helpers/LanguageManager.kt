/*
 * Applies a language code to the default locale and to the given context's resources. loadLanguage
 * restores the saved preference on demand.
 */
package com.norrotor.asr.helpers

import android.content.Context
import android.content.res.Configuration
import com.norrotor.asr.configs.utils.Utility
import java.util.Locale

object LanguageManager {

    // Function to set the language for the app
    fun setLanguage(context: Context, languageCode: String, isFromLogout : Boolean = false) {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)

        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        // A switch made on logout changes the locale without saving it under the "Language" key.
        if(!isFromLogout) {
            SharedPreferencesHelper.getInstance(context).saveString("Language", languageCode)
        }
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    fun loadLanguage(context: Context) {
        val languageCode = Utility.getUserPreferenceLanguage()
        // A null or empty preference leaves the current locale untouched.
        if (!languageCode.isNullOrEmpty()) {
            setLanguage(context, languageCode)
        }
    }
}
