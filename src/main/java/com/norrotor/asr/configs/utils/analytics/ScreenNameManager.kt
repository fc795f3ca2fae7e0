/*
 * Process-wide holder of the current screen name, kept in memory and also written to shared
 * preferences under SP_KEY_SCREEN_NAME. getScreenName reads only the in-memory copy, so after a
 * restart it returns null until setScreenName runs again.
 */
package com.norrotor.asr.configs.utils.analytics

import com.norrotor.asr.ASRApplication
import com.norrotor.asr.configs.app.SharedPreferenceKeys
import com.norrotor.asr.helpers.SharedPreferencesHelper

class ScreenNameManager private constructor() {

    private var currentScreenName: String? = null

    fun setScreenName(name: String?) {
        currentScreenName = name
        // A failure to save is caught, so the in-memory name is still updated even when
        // persistence fails.
        try {
            SharedPreferencesHelper.getInstance(ASRApplication.applicationContext())
                .saveString(SharedPreferenceKeys.SP_KEY_SCREEN_NAME, name ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getScreenName(): String? = currentScreenName

    companion object {
        val instance: ScreenNameManager by lazy { ScreenNameManager() }
    }
}
