/*
 * Declares one callback that reports a clicked item's Int position.
 */
package com.norrotor.asr.views.fragments.preference.callback

interface LanguageCallBack {
    fun onclick(position: Int)
}
