/*
 * Holds one offer as a string with an integer key declared in the body, so the key stays out of
 * equals, copy and toString.
 */
package com.norrotor.asr.views.fragments.offer.offerdatabase

import androidx.room.PrimaryKey

data class OfferDB(
    val asrOfferDB: String
) {

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
