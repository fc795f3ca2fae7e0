/*
 * Callback contract for components that handle a back press themselves.
 */
package com.norrotor.asr.helpers

interface OnBackPressedListener {
    fun onBackPressed()
}
