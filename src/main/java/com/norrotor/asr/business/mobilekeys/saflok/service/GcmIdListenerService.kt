/*
 * Reacts to the push token being refreshed by logging it and starting
 * GcmRegistrationIntentService, which handles the new token.
 */
package com.norrotor.asr.business.mobilekeys.saflok.service

import android.content.Intent
import android.util.Log
import com.google.android.gms.iid.InstanceIDListenerService

class GcmIdListenerService : InstanceIDListenerService() {

    private val ADB = "LEGIC-SDK-QUICKSTART"

    override fun onTokenRefresh() {
        super.onTokenRefresh()
        Log.v(ADB, "Push token refreshed")

        // Start the registration service to handle the new token.
        startService(Intent(this, GcmRegistrationIntentService::class.java))
    }
}
