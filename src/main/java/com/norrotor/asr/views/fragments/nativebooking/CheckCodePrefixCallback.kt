/*
 * Turns a code-prefix check response into a Boolean posted to LiveData, closing the progress
 * dialog first.
 */
package com.norrotor.asr.views.fragments.nativebooking

import androidx.lifecycle.MutableLiveData
import com.norrotor.asr.business.booking.search.NativeBookingCheckCodePrefixResponse
import com.norrotor.asr.views.customviews.AsrProgressIndicator

internal class CheckCodePrefixCallback(
    private val codePrefixResponseLiveData: MutableLiveData<Boolean>
) : Function1<NativeBookingCheckCodePrefixResponse?, Unit> {

    override fun invoke(checkCodePrefixResponse: NativeBookingCheckCodePrefixResponse?) {
        AsrProgressIndicator.dialogDismiss()
        // A null response, or isValid being false or null, yields false; only isValid == true
        // yields true.
        val isPromoCodePrefixValid =
            if (checkCodePrefixResponse?.isValid == true) {
                true
            } else {
                println("***** Error message ${checkCodePrefixResponse?.errorMessage}")
                false
            }
        // Setting value directly, not posting it, means this must run on the main thread.
        codePrefixResponseLiveData.value = isPromoCodePrefixValid
    }
}
