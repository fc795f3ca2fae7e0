/*
 * Callback contract that reports a new rating as a float.
 */
package com.norrotor.asr.views.customviews

interface OnRatingChangeListener {
    fun onRatingChanged(rating: Float)
}
