/*
 * Decides whether the device has a network by asking ConnectivityManager for the capabilities of
 * the active network and checking its transport. It returns true for cellular, Wi‑Fi or Ethernet,
 * logging which one through ASRLoger.writeLine, and returns false otherwise.
 */
package com.norrotor.asr.configs.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log

object AsrConnectivityHelper {

    /**
     * Returns Network available status
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // When no network is active, activeNetwork is null, capabilities come back null, and the
        // method falls through to false.
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            // The checks run in the order cellular, Wi‑Fi, Ethernet, so a network that reports
            // several transports logs only the first match; a network with only some other
            // transport returns false.
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    ASRLoger.writeLine(
                        Log.INFO,
                        "Internet",
                        "NetworkCapabilities.TRANSPORT_CELLULAR"
                    )
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    ASRLoger.writeLine(Log.INFO, "Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    ASRLoger.writeLine(
                        Log.INFO,
                        "Internet",
                        "NetworkCapabilities.TRANSPORT_ETHERNET"
                    )
                    return true
                }
            }
        }
        return false
    }

}
