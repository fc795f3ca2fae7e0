/*
 * Callback that tells a tab host whether to show a dot on a tab.
 */
package com.norrotor.asr.views.fragments.homefeed.fragment

interface ITabUpdateListener {
    fun onBlueDotUpdate(isBlueDot: Boolean)
}
