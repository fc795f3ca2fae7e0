package com.norrotor.asr.business.mobilekeys.saflok.service

import android.app.IntentService
import android.content.Intent
import android.util.Log

/**
 * Handles the new push token after [GcmIdListenerService]
 * got notified that the token has changed.
 */
class GcmRegistrationIntentService : IntentService("GcmRegistrationIntentService") {

    private val ADB = "LEGIC-SDK-QUICKSTART"

    /**
     * This only logs; the new token is not read or forwarded here.
     */
    override fun onHandleIntent(intent: Intent?) {
        Log.v(ADB, "New push token received")
    }
}
