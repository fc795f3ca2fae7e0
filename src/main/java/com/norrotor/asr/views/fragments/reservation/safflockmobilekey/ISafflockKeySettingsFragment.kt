/*
 * Callbacks that resynchronise the key settings screen and report a key removal result as a flag.
 */
package com.norrotor.asr.views.fragments.reservation.safflockmobilekey

interface ISafflockKeySettingsFragment {
    fun synchroniseSettingsFragment()
    fun removeMobileKeySuccess(flag: Boolean)
}
