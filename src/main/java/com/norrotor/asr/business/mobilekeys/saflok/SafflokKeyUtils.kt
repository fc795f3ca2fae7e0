/*
 * Gets the LEGIC mobile SDK manager for a context and renders byte arrays as uppercase hex, two
 * digits per byte, giving an empty string for an empty array.
 */
package com.norrotor.asr.business.mobilekeys.saflok

import android.content.Context
import com.legic.mobile.sdk.api.LegicMobileSdkManager
import com.legic.mobile.sdk.api.LegicMobileSdkManagerFactory

object SafflokKeyUtils {

    fun getSdkManager(context: Context): LegicMobileSdkManager {
        return LegicMobileSdkManagerFactory.getInstance(context)
    }

    /**
     * Helper function to convert a byte array to its hex string representation.
     */
    fun dataToByteString(data: ByteArray): String {
        var byteString = ""
        for (datum in data) {
            // %02X formats a Byte as unsigned, so -1 gives FF and 10 gives 0A.
            byteString += String.format("%02X", datum)
        }
        return byteString

    }
}
