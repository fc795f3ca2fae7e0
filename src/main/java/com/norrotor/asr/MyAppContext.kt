package com.norrotor.asr

import android.app.Application
import android.content.Context

/** Holds the application context for code that has no other way to reach it (ASRApplication.applicationContext()). */
object MyAppContext {
    lateinit var applicationContext: Context
        private set

    fun initialize(application: Application) {
        applicationContext = application.applicationContext
    }
}
