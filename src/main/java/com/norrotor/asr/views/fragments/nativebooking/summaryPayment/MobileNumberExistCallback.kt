/*
 * Handles the result of a user-existence lookup for a mobile number. For a non-empty number and a
 * successful result, it parses UserExistenceOutput. It then sets the fragment's
 * isContactAlreadyExist, shows or hides the contact-exists message and writes the same outcome
 * into the shared BooleanRef flag. Whatever the outcome, including empty input or a failed result,
 * it finally calls enableSaveButtonAfterMobileNoChanges.
 */
package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import android.view.View
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.norrotor.asr.R
import com.norrotor.asr.business.signup.UserExistenceOutput
import com.norrotor.asr.configs.utils.AsrResult
import kotlin.jvm.internal.Ref

class MobileNumberExistCallback(
    private val mobileNumber: String,
    private val fragment: NativeBookingGuestDetailsFragment,
    private val flag: Ref.BooleanRef
) : (AsrResult) -> Unit {
    override fun invoke(result: AsrResult) {
        if (mobileNumber != "" && result.isSuccess) {
            val userExistence =
                GsonInstrumentation.fromJson(Gson(), result.responseMessage, UserExistenceOutput::class.java)
            if (userExistence.exist) {
                fragment.isContactAlreadyExist = true
                fragment.binding.mobilenumbervaltxt.visibility = View.VISIBLE
                fragment.binding.mobilenumbervaltxt.text =
                    fragment.resources.getString(R.string.NB_Payment_summary_page_contact_exists)
                flag.element = true
            } else {
                fragment.isContactAlreadyExist = false
                fragment.binding.mobilenumbervaltxt.visibility = View.GONE
                flag.element = false
            }
        }
        fragment.enableSaveButtonAfterMobileNoChanges()
    }
}
