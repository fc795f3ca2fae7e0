package com.norrotor.asr.views.fragments.reservation.requestService

import com.norrotor.asr.business.reportdefect.SubmitRequestOutput

/**
 * Every method has an empty default body, so an implementer overrides only the callbacks it needs.
 */
interface IRequestServiceInterface {
    fun showMessageWithOneHandler(type: Int){}

    /**
     * type defaults to 0 when the caller leaves it out, and the output may be null.
     */
    fun onRequestServiceResponseReceived(submitRequestOutput: SubmitRequestOutput?, type: Int = 0) {}

    fun showUnexpectedErrorPopup(type: Int) {}
}
