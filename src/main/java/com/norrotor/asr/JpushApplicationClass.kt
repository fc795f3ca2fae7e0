/*
 * Extends ASRApplication so that, after its onCreate, the JPush SDK is initialized with the
 * application itself as context, but only when BuildConfig.ChinaBuildSetting is true.
 */
package com.norrotor.asr

import android.util.Log

class JpushApplicationClass : ASRApplication() {

    override fun onCreate() {
        super.onCreate()

        Log.i("ChinaASRApplication  ","initializeJPushSdk call")
        if (BuildConfig.ChinaBuildSetting) {

            initializeJPushSdk()

        }
    }

    fun initializeJPushSdk() {
        val jPushInitialization = JPushInitialization()
        jPushInitialization.initSdk(this)
    }
}
