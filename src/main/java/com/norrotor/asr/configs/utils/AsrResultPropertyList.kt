/*
 * Holds the same call outcome fields as AsrResult, but the response is a list of Property objects
 * and there are no success or failure helpers. needRetry is true only when retry equals the given
 * count exactly, and isUnauthorized logs status 500 yet returns true only for 401.
 */
package com.norrotor.asr.configs.utils

import android.util.Log
import com.norrotor.asr.business.reservation.retrieveReservation.Property

class AsrResultPropertyList {
    var errorCode: Int = 0
    var errorMessage: String = ""
    var responseMessage: List<Property>? = null
    var url: String = ""
    var retry: Int = 0
    var Jwt: String = ""
    var statusCode: Int = 0
    var isSuccess: Boolean = false

    fun needRetry(retryCount: Int): Boolean {
        return retry == retryCount
    }

    fun isUnauthorized(): Boolean {
        if (statusCode == 500) {
            ASRLoger.writeLine(Log.INFO, "AsrResult", "**************************** ODX REQ 500 for $url");
        }
        if (statusCode == 401) {
            ASRLoger.writeLine(
                Log.INFO,
                "AsrResult",
                "**************************** ODX REQ Unauthorized"
            );
            ASRLoger.writeLine(
                Log.INFO,
                "AsrResult",
                "**************************** ODX REQ URL $url"
            );
            return true
        }
        return false
    }
}
