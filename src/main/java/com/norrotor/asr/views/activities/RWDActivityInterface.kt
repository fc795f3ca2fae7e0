/*
 * Contract for an activity that shows popups from string data and handles web view back or forward
 * moves.
 */
package com.norrotor.asr.views.activities

interface RWDActivityInterface {
    fun ShowPopupsonActivity(data: String)

    fun OnWebViewMoveBackForward()
}
