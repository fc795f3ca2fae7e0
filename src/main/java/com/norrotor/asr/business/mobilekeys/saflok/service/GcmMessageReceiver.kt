package com.norrotor.asr.business.mobilekeys.saflok.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.legic.mobile.sdk.api.exception.SdkException
import com.norrotor.asr.business.mobilekeys.saflok.SafflokKeyUtils

/**
 * Handles incoming push notification messages and notifies the LEGIC mobile SDK about
 * them.
 */
class GcmMessageReceiver : BroadcastReceiver() {

    private val ADB = "LEGIC-SDK-QUICKSTART"

    /**
     * Every incoming intent will be forwarded to the LEGIC mobile SDK for processing internal
     * messages.
     *
     * {@inheritDoc}
     */
    override fun onReceive(context: Context, intent: Intent) {
        Log.d(ADB, "Got a push message, notifying LEGIC mobile SDK")

        // Only SdkException is caught and logged, so such a failure never crashes the receiver;
        // other exception types still propagate.
        try {
            // The manager is fetched from the factory on each message rather than kept in a field.
            SafflokKeyUtils.getSdkManager(context).handlePushMessage(intent)
        } catch (e: SdkException) {
            Log.v(ADB, "Exception while handling push message: " + e.localizedMessage)
        }

    }
}
