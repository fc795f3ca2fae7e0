/*
 * Declares a single callback, onSuccessSubmission, taking no arguments.
 */
package com.norrotor.asr.views.fragments.reservation.requestService

interface ISuccessFragment {

    fun onSuccessSubmission()
}
