/*
 * Declares moveToStatusList, which RequestServiceListFragment calls on its listener or on the
 * tagged root fragment.
 */
package com.norrotor.asr.views.fragments.reservation.requestService

interface IUpdateRequestServiceRoot {
    fun moveToStatusList()
}
