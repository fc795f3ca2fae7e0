/*
 * Builds and sends the app launch configuration request and handles language and locale for the
 * app. getAppConfig picks a language, fills an AppLunchConfigRequest with fixed version values,
 * serializes it to JSON, and signs that JSON with the user's token. It then returns the LiveData
 * from OdxRepository. The language comes from the stored user preference when a token exists, and
 * from the system locale otherwise. setAppLocale separately changes the locale on the
 * application's resources.
 */
package com.norrotor.asr.configs.app.viewmodel

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.app.data.AppConfigClass
import com.norrotor.asr.configs.app.data.request.AppLunchConfigRequest
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.services.odx.OdxRepository

import java.util.Locale

class AppLunchConfigViewModel : BaseViewModel() {
    private var gson: Gson = Gson()

    /**
     * This is read once, when the view model is built, so later changes to the default locale do
     * not reach regionInfo or the region name.
     */
    private var regionInfo: Locale = Locale.getDefault()

    // Falls back to "SG" when the default locale has no country
    private var twoLetterISORegionName = regionInfo.country.let {
        if (regionInfo.country.isNullOrEmpty()) "SG" else regionInfo.country
    }

    val response = MutableLiveData<Any>()
    val supportedLanguages = listOf("en", "fr", "ko", "zh", "id", "ja")

    /**
     * This returns the same instance as response, so observers of either one see the same values.
     */
    val plannedMessagesResponse: MutableLiveData<Any>
        get() {
            return response
        }

    fun getAppConfig(): MutableLiveData<AppConfigClass> {
        // If the user prefers "ko", "ko" is sent; for "de", which is not in supportedLanguages,
        // the request falls back to "en".
        val language = if (supportedLanguages.contains(checkApplicationLanguage())) {
            checkApplicationLanguage()
        } else "en"
        val appLunchConfigRequest = AppLunchConfigRequest(
            messageId = Utility.createRandomString(),
            location = twoLetterISORegionName,
            language = language,
            landingPageVersion = "1.0",
            tncVersion = "1.0",
            appTncVersion = "1.0",
            appVersion = "7.3",
            loginScreenVersion = "1.0",
            appOS = "android"

        )
        // The token is computed over this exact JSON text, so it matches the fields of the request
        // object passed below.
        val json: String = gson.toJson(appLunchConfigRequest)
        val requestBody = json.toString().toByteArray(Charsets.UTF_8)
        val odxToken =
            JwtToken().getOdxToken(
                String(requestBody, charset = Charsets.UTF_8),
                UserInfoSingleTon.info.token
            )
        // The request object goes along with the signed token, and the caller observes the
        // returned LiveData.
        return OdxRepository.getAppLunchConfig(
            odxToken,
            appLunchConfigRequest
        )

    }

    fun getDeviceLanguage(): String {
        // This reads the system locale, not the app's overridden resources, so setAppLocale does
        // not change this value.
        var appLanguageCode = Resources.getSystem().configuration.locales[0].language
        // The device language is saved under "DeviceLang" only while no user token is present.
        if (UserInfoSingleTon.info.token.isNullOrEmpty()) {
            SharedPreferencesHelper.getInstance(ASRApplication.applicationContext())
                .saveString("DeviceLang", appLanguageCode)
        }
        // Legacy Indonesian codes are mapped to "id"
        if (AsrConfig.supportedLanguages.contains(appLanguageCode) &&
            (appLanguageCode.lowercase(Locale.ROOT) == "in" || appLanguageCode.lowercase(
                Locale.ROOT
            ) == "iv")
        )
            appLanguageCode = "id"
        return appLanguageCode
    }

    fun getDeviceCountryCode(): String {
        return Locale.getDefault().country
    }

    /**
     * getDeviceLanguage always runs first for its side effect; a non-empty token then replaces its
     * result with the user's preference.
     */
    private fun checkApplicationLanguage(): String {
        var applicationLanguage: String = getDeviceLanguage()
        if (!UserInfoSingleTon.info.token.isNullOrEmpty())
            applicationLanguage = Utility.getUserPreferenceLanguage()
        return applicationLanguage
    }

    /**
     * The locale is applied to the resources of ASRApplication.applicationContext() and then to
     * those of its applicationContext, keeping the current display metrics; localeCode is not
     * checked against supportedLanguages.
     */
    fun setAppLocale(localeCode: String) {
        val resources: Resources = ASRApplication.applicationContext().getResources()
        val dm: DisplayMetrics = resources.getDisplayMetrics()
        val conf: Configuration = resources.getConfiguration()
        conf.setLocale(Locale(localeCode))
        resources.updateConfiguration(conf, dm)
        val context: Context = ASRApplication.applicationContext()
        val appConf: Configuration = context.applicationContext.getResources().getConfiguration()
        appConf.setLocale(Locale(localeCode))
        context.applicationContext.getResources().updateConfiguration(
            appConf, context.applicationContext.getResources()
                .getDisplayMetrics()
        )
    }
}
