/*
 * Handles the result of a user-existence lookup for a guest email and updates the guest-details
 * fragment. Only a non-empty email with a successful result is handled. It parses the response
 * into UserExistenceOutput and stores the flag on the fragment. It then either shows the email
 * error, the guest copy and an underlined login link, or hides the error and link, before
 * re-checking the fragment's button state.
 */
package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import android.graphics.Paint
import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.norrotor.asr.business.signup.UserExistenceOutput
import com.norrotor.asr.configs.utils.AsrResult

class GuestEmailExistCallback(private val email: String, private val fragment: NativeBookingGuestDetailsFragment) :
    (AsrResult) -> Unit {
    override fun invoke(result: AsrResult) {
        if (email != "" && result.isSuccess) {
            val userExistence =
                GsonInstrumentation.fromJson(Gson(), result.responseMessage, UserExistenceOutput::class.java)
            fragment.isUserAlreadyExist = userExistence.exist
            Log.d("guestemailaa", fragment.isUserAlreadyExist.toString())
            if (userExistence.exist) {
                fragment.binding.EmailErrorMsg.visibility = View.VISIBLE
                fragment.setGuestJourneyCopywrite()
                fragment.binding.LogIn.visibility = View.VISIBLE
                // OR-ing keeps any paint flags already set while adding the underline.
                fragment.binding.LogIn.paintFlags = fragment.binding.LogIn.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            } else {
                fragment.binding.EmailErrorMsg.visibility = View.GONE
                fragment.binding.LogIn.visibility = View.GONE
            }
            fragment.enableButton()
        }
    }
}
