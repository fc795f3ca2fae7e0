package com.norrotor.asr.configs.utils

import android.util.Log

class AsrResult {
    var errorCode: Int = 0
    var errorMessage: String = ""
    var responseMessage: String = ""
    var url: String = ""
    var retry: Int = 0
    var Jwt: String = ""
    var statusCode: Int = 0
    var isSuccess: Boolean = false
    var autoactivated: Boolean = false

    /**
     * True only when retry equals retryCount exactly; a retry count past that value returns false
     * again.
     */
    fun needRetry(retryCount: Int): Boolean {
        return retry == retryCount
    }

    /**
     * Only 401 counts as unauthorized. A 500 is logged with its url but still returns false.
     */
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
