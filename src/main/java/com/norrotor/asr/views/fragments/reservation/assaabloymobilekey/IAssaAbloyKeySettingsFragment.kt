/*
 * Callbacks for refreshing the key settings screen and reporting whether a key removal succeeded.
 */
package com.norrotor.asr.views.fragments.reservation.assaabloymobilekey

interface IAssaAbloyKeySettingsFragment {
    fun synchroniseSettingsFragment()
    fun removeMobileKeySuccess(status: Boolean)
}
