package com.norrotor.asr.views.fragments.reservation.requestService

import com.norrotor.asr.business.reportdefect.SubmitRequestOutput

/**
 * Every method has a default body, so an implementer overrides only the callbacks it needs. The
 * repository's onSuccess, onError and onFailure forward to onRequestServiceResponseReceived, with null
 * for an error or a failure.
 */
interface IRequestServiceInterface {
    fun onSuccess(submitRequestOutput: SubmitRequestOutput) = onRequestServiceResponseReceived(submitRequestOutput)

    fun onError(errorMessage: String) = onRequestServiceResponseReceived(null)

    fun onFailure(throwable: Throwable) = onRequestServiceResponseReceived(null)

    fun showMessageWithOneHandler(type: Int){}

    /**
     * type defaults to 0 when the caller leaves it out, and the output may be null.
     */
    fun onRequestServiceResponseReceived(submitRequestOutput: SubmitRequestOutput?, type: Int = 0) {}

    fun showUnexpectedErrorPopup(type: Int) {}
}
