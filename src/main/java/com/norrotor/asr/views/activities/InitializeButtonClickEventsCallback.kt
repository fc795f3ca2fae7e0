/*
 * Handles the result of a create-account request for the given activity. The progress dialog is
 * dismissed first whatever the outcome; a failure shows a generic error popup, while success
 * requests marketing consent for the current user's member id and then shows one of two success
 * popups.
 */
package com.norrotor.asr.views.activities

import com.norrotor.asr.R
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.AsrResult
import com.norrotor.asr.views.customviews.AsrProgressIndicator

internal class InitializeButtonClickEventsCallback(private val activity: CreateAccountScreenActivity) :
    (AsrResult) -> Unit {

    override fun invoke(response: AsrResult) {
        AsrProgressIndicator.dialogDismiss()
        if (!response.isSuccess) {
            /* show error message */
            val errorTitle = activity.resources.getString(R.string.Unexpected_error_popup_title)
            val errorMessage = activity.resources.getString(R.string.Unexpected_error_popup_message)
            activity.showErrorMessages(errorTitle, errorMessage)
        } else {
            activity.getMarketingConsent(UserInfoSingleTon.getInfo().profile.memberId.toString())
            // The autoactivated flag selects the popup that skips the email step; otherwise the
            // regular success popup is shown.
            if (response.autoactivated) {
                activity.showRegisterSuccessSkipEmailPopUp()
            } else {
                activity.showRegisterSuccessPopUp()
            }
        }
    }
}
