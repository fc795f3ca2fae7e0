package com.norrotor.asr.business.mobilekeys.saflok

import com.legic.mobile.sdk.api.types.LcConfirmationMethod
import com.legic.mobile.sdk.api.types.RfInterface

/**
 * Everything here sits in the companion object, so values are shared process-wide, and a
 * reassigned var is seen by every later reader.
 */
class SafflokSettings {
    companion object {

        /**
         * The URL to be used for all requests.
         */
        var serverUrl = "https://api.legicconnect.com/public"

        /**
         * The ID of the LEGIC mobile app to be used for identification with the LEGIC AM backend.
         */
        var mobileAppId: Long = 0

        /**
         * The username of the technical user identifying the app to the LEGIC AM backend.
         */
        var mobileAppTechUs = "YOUR_TECH_USER"

        /**
         * The password of the technical user identifying the app to the LEGIC AM backend.
         */
        var mobileAppTechPa = "YOUR_TECH_PASSWORD"

        /**
         * The confirmation method used with the LEGIC backend.
         */
        var lcConfirmationMethod = LcConfirmationMethod.NONE

        /**
         * The name of the preferences file.
         */
        var MY_PREFS_NAME = "DemoAppPrefs"

        /**
         * Timeout for reader connections.
         */
        const val READER_CONNECTION_TIMEOUT = 5000

        /**
         * The RF interface used by the SDK.
         */
        val USE_HW_INTERFACE = RfInterface.BLE_PERIPHERAL
    }
}
