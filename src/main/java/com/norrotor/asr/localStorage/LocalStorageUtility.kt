/*
 * Holds a preference name string and a profile check returning false.
 */
package com.norrotor.asr.localStorage

object LocalStorageUtility {

        val SHAREDPREFCONSTANT = "ASRSharedPref"

        fun IsUserProfileAvailable(): Boolean {
            var result: Boolean = false

            return result
        }
}
