/*
 * Lets a screen ask its host for the mobile key labels to show.
 */
package com.norrotor.asr.views.fragments.reservation.safflockmobilekey

interface ISafLockMobileKeyInteraction {
    fun getKeyLabels(): List<String>
}
