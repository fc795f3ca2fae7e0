/*
 * Declares a callback receiving the position of a clicked account-list item.
 */
package com.norrotor.asr.views.activities.account

interface CountryListInterface {
    fun accountAdapterClicked(pos: Int)
}
