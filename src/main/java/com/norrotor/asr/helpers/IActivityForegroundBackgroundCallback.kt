package com.norrotor.asr.helpers

/**
 * Callback for the whole app moving between foreground and background.
 */
interface IActivityForegroundBackgroundCallback {
    //we lsiten this to take some actions
    fun AppForegrounded()
    fun OnAppBackgrounded()
}
