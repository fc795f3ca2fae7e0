/*
 * Handles the response of an email existence check on the create-account screen. When the email is
 * non-empty and the call succeeded, the JSON response is parsed, the email-exists error is shown
 * or hidden, and the create-account button is validated again in both branches.
 */
package com.norrotor.asr.views.activities

import android.view.View
import com.google.gson.Gson
import com.norrotor.asr.R
import com.norrotor.asr.business.signup.UserExistenceOutput
import com.norrotor.asr.configs.utils.AsrResult

internal class UserExistenceCallback(private val email: String, private val activity: CreateAccountScreenActivity) :
    (AsrResult) -> Unit {

    override fun invoke(response: AsrResult) {
        // An empty email or a failed call changes nothing, leaving the error text and the button
        // state as they were.
        if (email != "" && response.isSuccess) {
            val gson = Gson()
            val userExistenceOutput = gson.fromJson(response.responseMessage, UserExistenceOutput::class.java)
            // An existing account shows the "email exists" message
            if (userExistenceOutput.exist) {
                activity.binding.wrongfrmtxt.visibility = View.VISIBLE
                activity.binding.wrongfrmtxt.text =
                    activity.resources.getString(R.string.Create_account_email_exist)
                activity.createAcountButtonValidation()
            } else {
                activity.binding.wrongfrmtxt.visibility = View.GONE
                activity.createAcountButtonValidation()
            }
        }
    }
}
