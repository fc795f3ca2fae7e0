/*
 * Builds a running text log of mobile-key events in memory, and writes plain messages to Android's
 * Log. Each logMobileKeyStatus call assembles one entry: a separator, the current date and time, a
 * status line chosen by the log state, an optional response, and then the key cache. It appends
 * that entry to mobileKeyLogString, which every caller of this object shares. Responses and the
 * cache pass through getJsonString, which turns objects into JSON with Gson. writeLine, writeError
 * and writeInfoMessage write straight to Logcat and never touch the accumulated string.
 */
package com.norrotor.asr.configs.utils

import android.util.Log
import com.google.gson.Gson
import com.norrotor.asr.Configurations
import java.time.LocalDateTime

object ASRLoger {

    /**
     * Accumulated log of the entries built by logMobileKeyStatus; each successful call appends to
     * it, only the ClearAll state replaces it, and it is public, so callers can read or overwrite
     * it directly.
     */
    var mobileKeyLogString = ""
    /**
     * Handles writing the line in instance LogLevel.
     */
    fun writeLine(priority: Int, tag: String, message: String) {
        // Priority is one of Log's level constants, such as the Log.INFO that the connectivity
        // helper passes; nothing here is added to mobileKeyLogString.
        Log.println(priority, tag, message)
    }

    /**
     * Handles the errors.
     */
    fun writeError(message: String) {
        // Uses the fixed tag "ERROR" at error priority; like writeLine, this does not add to the
        // accumulated log.
        Log.println(Log.ERROR, "ERROR", message)
    }

    /**
     * Writes log data of Mobile Key with parameters
     */
    fun logMobileKeyStatus(logState: Configurations.MobileKeyLogState, mobileKeyCache: Any, responseModel: Any?, mobileKeyType: String="AssaAbloy") {
        // responseModel is read only by the states that print it, while mobileKeyCache is
        // serialised for every state; mobileKeyType only labels the cache line and defaults to
        // "AssaAbloy".
        var currentMobileKyLog: String

        try {
            // The platform line separator ("\n" on Android), placed before each part of the entry.
            val newLine = System.getProperty("line.separator")
            currentMobileKyLog = "$newLine ======================================= $newLine"
            currentMobileKyLog += "DateTime: ${LocalDateTime.now()} \t"

            // On launch, print what was restored from the cache.
            if (logState == Configurations.MobileKeyLogState.AppLaunch) {
                // Emits the accumulated log as it stands before this entry is appended; it is
                // passed in the tag argument, with an empty message.
                writeLine(Log.INFO, "Data restored from Cache of Mobile: \t$mobileKeyLogString", "")
            }

            // Each branch adds one status line; the API-style branches also add a Response line
            // through getJsonString, so a null response prints "Empty" and a String prints
            // unchanged. A state with no branch adds no status line but still gets the date and
            // the cache.
            when (logState) {
                Configurations.MobileKeyLogState.AppLaunch -> {
                    currentMobileKyLog += "$newLine Status: Application is Launched."
                }
                Configurations.MobileKeyLogState.AppClosed -> {
                    currentMobileKyLog += "$newLine Status: Application is Closed."
                }
                Configurations.MobileKeyLogState.AppBackground -> {
                    currentMobileKyLog += "$newLine Status: Application went to Background."
                }
                Configurations.MobileKeyLogState.AppForeground -> {
                    currentMobileKyLog += "$newLine Status: Application came to Foreground."
                }
                Configurations.MobileKeyLogState.AppLogin -> {
                    currentMobileKyLog += "$newLine Status: Application Logged In."
                    currentMobileKyLog += getJsonString(responseModel)
                }
                Configurations.MobileKeyLogState.AppLogout -> {
                    currentMobileKyLog += "$newLine Status: Application Logged Out."
                }
                Configurations.MobileKeyLogState.EnteredMobileKeyPage -> {
                    currentMobileKyLog += "$newLine Status: Application Entered Mobile Key Page."
                    // Unlike the other branches, this interpolates responseModel directly, so a
                    // null prints as "null" rather than "Empty".
                    currentMobileKyLog += "$newLine Reservation PmsResId: $responseModel"
                }
                Configurations.MobileKeyLogState.EnteredMobileKeySettingsPage -> {
                    currentMobileKyLog += "$newLine Status: Application Entered Mobile Key Setting Page."
                }
                Configurations.MobileKeyLogState.EnteredKeyListingPage -> {
                    currentMobileKyLog += "$newLine Status: Application Entered Keys Listing Page."
                }
                Configurations.MobileKeyLogState.ReadyForUnlock -> {
                    currentMobileKyLog += "$newLine Status: Key is received and App is Ready for Unlock."
                }
                Configurations.MobileKeyLogState.UnlockingResultReceived -> {
                    currentMobileKyLog += "$newLine Status: Response received from the Lock while Success Or Failure"
                    currentMobileKyLog += "$newLine Response: "
                    currentMobileKyLog += getJsonString(responseModel)
                }
                Configurations.MobileKeyLogState.GetEndPoint -> {
                    currentMobileKyLog += "$newLine Status: Get End Point Invoked."
                    currentMobileKyLog += "$newLine Response: "
                    currentMobileKyLog += getJsonString(responseModel)
                }
                Configurations.MobileKeyLogState.RegisterEndPoint -> {
                    currentMobileKyLog += "$newLine Status: Register End Point Invoked."
                    currentMobileKyLog += "$newLine Response: "
                    currentMobileKyLog += getJsonString(responseModel)
                }
                Configurations.MobileKeyLogState.IssueMobileKey -> {
                    currentMobileKyLog += "$newLine Status: Issue Mobile Key Invoked."
                    currentMobileKyLog += "$newLine Response: "
                    currentMobileKyLog += getJsonString(responseModel)
                }
                Configurations.MobileKeyLogState.RemoveMobileKeyAPI -> {
                    currentMobileKyLog += "$newLine Status: Remove key API."
                    currentMobileKyLog += "$newLine Response: "
                    currentMobileKyLog += getJsonString(responseModel)
                }
                Configurations.MobileKeyLogState.RemoveMobileKeyCache -> {
                    currentMobileKyLog += "$newLine Status: Remove key Cache."
                    currentMobileKyLog += "$newLine Response: "
                    currentMobileKyLog += getJsonString(responseModel)
                }
                Configurations.MobileKeyLogState.StartUnlocking -> {
                    currentMobileKyLog += "$newLine Status: Device Started Unlocking."
                    currentMobileKyLog += "$newLine Response: "
                    currentMobileKyLog += getJsonString(responseModel)
                }
                Configurations.MobileKeyLogState.UnlockSuccess -> {
                    currentMobileKyLog += "$newLine Status: Device Unlock successful."
                    currentMobileKyLog += "$newLine Response: "
                    currentMobileKyLog += getJsonString(responseModel)
                }
                Configurations.MobileKeyLogState.UnlockFailed -> {
                    currentMobileKyLog += "$newLine Status: Device Unlock Unsuccessful."
                    currentMobileKyLog += "$newLine Response: "
                    currentMobileKyLog += getJsonString(responseModel)
                }
                Configurations.MobileKeyLogState.UnlockingTimeOut -> {
                    currentMobileKyLog += "$newLine Status: Device Time Out while Unlocking."
                }
                Configurations.MobileKeyLogState.SynchroniseAll -> {
                    currentMobileKyLog += "$newLine Status: Synchronising"
                }
                Configurations.MobileKeyLogState.ClearAll -> {
                    // Resets the accumulated log to a lone separator but still builds this entry,
                    // so afterwards the log holds that separator followed by this call's date and
                    // cache.
                    mobileKeyLogString = newLine
                }
                Configurations.MobileKeyLogState.RemovingInvalidKeys -> {
                    currentMobileKyLog += "$newLine Status: Removing Invalid Keys from cache."
                    currentMobileKyLog += "$newLine Response: "
                    currentMobileKyLog += getJsonString(responseModel)
                }
                Configurations.MobileKeyLogState.GetEndPointAPI -> {
                    currentMobileKyLog += "$newLine Status: Get EndPoint API respone only "
                    // Only API Response needs to be printed
                    currentMobileKyLog += "$newLine This only has the API Response: "
                    currentMobileKyLog += getJsonString(responseModel)
                }
                else -> {}
            }

            //Adding Existing Data in MobileLog string
            currentMobileKyLog += "$newLine"
            // getMobileKeyCache returns an empty string, so this adds nothing; the cache content
            // comes from the mobileKeyCache argument below.
            currentMobileKyLog += getMobileKeyCache()

            // Append the cache as string.
            currentMobileKyLog += "\t \t $mobileKeyType Cache Keys:\t"
            // For example, with the default type and a cache that is a list of the strings a and
            // b, this part reads "\t \t AssaAbloy Cache Keys:\t" followed by ["a","b"].
            currentMobileKyLog += getJsonString(mobileKeyCache)

            // Append the current entry to the accumulated log.
            mobileKeyLogString += currentMobileKyLog

        } catch (e: Exception) {
            // The exception is discarded: the entry is not appended, so mobileKeyLogString keeps
            // its previous content, unless a ClearAll call had already reset it.
            e.message
        }
    }

    /**
     * Always yields an empty string.
     */
    private fun getMobileKeyCache(): String {
        return ""
    }
    private fun getJsonString(modelObject: Any?): String {
        // Null becomes the literal "Empty", and a String is returned as is, so it is not wrapped
        // in JSON quotes; anything else becomes JSON through a new Gson instance. For example, the
        // String OK stays OK, where Gson would give "OK" with quotes.
        return if (modelObject != null) {
            if (modelObject is String) {
                (modelObject)
            } else {
                Gson().toJson(modelObject)
            }
        } else "Empty"
    }

    /**
     * Logs at INFO level under the fixed tag "Info", without touching the accumulated log.
     */
    fun writeInfoMessage(message: String) {
        Log.println(Log.INFO, "Info", message)
    }

}
