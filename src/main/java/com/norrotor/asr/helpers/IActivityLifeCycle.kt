/*
 * Callback pair for app foreground and background transitions, each receiving an Activity.
 */
package com.norrotor.asr.helpers

import android.app.Activity

interface IActivityLifeCycle {
    fun OnAppForegrounded(activity: Activity)
    fun OnAppBackgrounded(activity: Activity)
}
