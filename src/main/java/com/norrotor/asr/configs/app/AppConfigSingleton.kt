/*
 * Keeps one process-wide AppConfigClass in a singleton that is created lazily with double-checked
 * locking. saveConfig swaps the config in, and config or getConfig read it. Readers get a default
 * AppConfigClass until a non-null config is saved.
 */
package com.norrotor.asr.configs.app

import com.norrotor.asr.configs.app.data.AppConfigClass
import com.norrotor.asr.configs.app.data.MarketingConsent
import com.norrotor.asr.configs.app.data.TncConfig

import java.util.ArrayList

class AppConfigSingleton private constructor() {
    // create an object of singleton class
    companion object {

        @Volatile
        private var instance: AppConfigSingleton? = null

        fun getInstance(): AppConfigSingleton =
                instance ?: synchronized(this) {
                    // The second null check inside the lock stops two threads that both passed the
                    // first check from each making an instance.
                    instance ?: AppConfigSingleton().also { instance = it }
                }
    }

    private var appConfig: AppConfigClass = AppConfigClass()

    fun saveConfig(appConfig: AppConfigClass?) {
        // A null argument is ignored and the previous config stays.
        if (appConfig != null) {
            this.appConfig = appConfig
        }
    }

    /**
     * JvmName renames the Java getter to config(), so it does not clash with getConfig() on the
     * JVM.
     */
    val config: AppConfigClass @JvmName("config") get() = getConfig()

    fun getConfig():AppConfigClass {
        return appConfig
    }

}
