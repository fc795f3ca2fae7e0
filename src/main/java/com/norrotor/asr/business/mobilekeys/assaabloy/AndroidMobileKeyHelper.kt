/*
 * Sets up the vendor mobile-key service lazily, once, and then runs follow-up work through a
 * callback. configureMobileKey creates the service and starts vendor init, which reports back
 * asynchronously; only a successful init sets the shared flag and runs the caller's block, and
 * later calls run the block at once. The update and remove paths both go through
 * configureMobileKey, so reload or unregister runs only after init has succeeded.
 */
package com.norrotor.asr.business.mobilekeys.assaabloy

import android.util.Log
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.configs.utils.ASRLoger

object AndroidMobileKeyHelper {
    private var TAG = "AndroidMobileKeyHelper"
    internal var mobileKeyService: AssaMobikeyService? = null
    /**
     * Becomes true only inside the initVendor success callback, so a failed or thrown init is
     * retried on the next configureMobileKey call.
     */
    private var isVendorConfigured = false

    //region Mobile Key Configuration Code
    fun configureMobileKey(onVendorInitialised: () -> Unit) {
        if (!isVendorConfigured) {
            try {
                // Each attempt replaces mobileKeyService with a fresh instance before init starts.
                mobileKeyService = AssaMobikeyService.initVendorConfig()
                mobileKeyService?.initVendor { isInitHappy, error ->
                    if (isInitHappy) {
                        ASRLoger.writeLine(
                            Log.INFO,
                            "$TAG",
                            "Success on Init Vendor"
                        )
                        isVendorConfigured = true
                        // The caller's block runs only on success; on failure or exception it is
                        // never invoked, so dependent work is skipped.
                        onVendorInitialised.invoke()
                    } else {
                        ASRLoger.writeLine(
                            Log.INFO,
                            "$TAG",
                            "Failed to Init Vendor"
                        )
                        isVendorConfigured = false
                    }
                }
            } catch (ex: Exception) {
                isVendorConfigured = false
                CommonUtility.reportLog(ex, "ConfigureMobileKey")
                ASRLoger.writeLine(
                    Log.INFO,
                    "$TAG",
                    "Exception on Initialising ConfigureMobileKey"
                )
            }
        } else {
            onVendorInitialised.invoke()
        }
    }

    internal fun updateEndPointWithConfiguration() {
        // This check uses whatever service already exists, so before any configure call
        // mobileKeyService is null and nothing is reloaded.
        if (mobileKeyService?.isVendorRegistered() == true) {
            configureMobileKey {
                mobileKeyService?.reloadKeys(
                    onSuccess = {
                        ASRLoger.writeLine(
                            Log.INFO,
                            "$TAG",
                            "Empty Call - Success to Update point"
                        )
                    },
                    onFailure = { failedCode, message ->
                        ASRLoger.writeLine(
                            Log.INFO,
                            "$TAG",
                            "Empty Call - Failed to Update point"
                        )
                    }
                )
            }
        }
    }

    //endregion

    internal fun removeEndPointWithConfiguration() {
        configureMobileKey {
            // Readiness is checked only after configuration succeeds, so unregister runs against
            // an initialised vendor.
            if (mobileKeyService?.isVendorReady() == true) {
                mobileKeyService?.unregisterVendor(
                    onSuccess = {
                        ASRLoger.writeLine(
                            Log.INFO,
                            "$TAG",
                            "EndPoint Removed success"
                        )
                    },
                    onFailure = { failedCode, message ->
                        ASRLoger.writeLine(
                            Log.INFO,
                            "$TAG",
                            "EndPoint Removed failure"
                        )
                    }
                )
            }
        }
    }
}
