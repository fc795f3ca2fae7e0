/*
 * Declares a single no-argument callback for refreshing a blue-dot indicator.
 */
package com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist

interface IUpdateMsgBlueDotUi {
    fun updateBlueDot()
}
