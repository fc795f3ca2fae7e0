/*
 * Handles each network result of a profile photo upload for the account fragment. On success it
 * dismisses the progress dialog and stores the cropped image in the shared dashboard result. It
 * then writes that result as JSON through the fragment's view model, shows a success dialog when
 * the image string is non-empty, and updates the displayed picture. A loading result only logs. An
 * error dismisses the progress dialog, logs the message and shows a failure dialog.
 */
package com.norrotor.asr.views.fragments.account

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norrotor.asr.R
import com.norrotor.asr.business.dashboard.DashBoardResult
import com.norrotor.asr.business.dashboard.DashBoardResultSingleton
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage

class AccountFragmentUploadPhotoCallback constructor(
    private val croppedImage: String,
    private val fragment: AccountFragment
) : (NetworkResult<JsonObject>) -> Unit {
    override fun invoke(networkResult: NetworkResult<JsonObject>) {
        if (networkResult is NetworkResult.Success<*>) {
            AsrProgressIndicator.dialogDismiss()
            ASRLoger.writeLine(Log.INFO, "Success", networkResult.data.toString())
            val result: DashBoardResult = DashBoardResultSingleton.getInstance().getResult()
            // The singleton is updated and saved first, so the JSON serialized on the next lines
            // already carries the new photo.
            result.memberDashboard.profilePhoto = croppedImage
            DashBoardResultSingleton.getInstance().saveResult(result)
            // With a null dashboardDB the safe call skips the JSON assignment, yet
            // updateDashboardInfo is still called with that null.
            fragment.dashboardDB?.dashboardInfo = Gson().toJson(DashBoardResultSingleton.getInstance().getResult())
            fragment.dashboardDBViewModel.updateDashboardInfo(fragment.dashboardDB)
            // An empty croppedImage shows no dialog but still goes on to setProfilePicture below.
            if (croppedImage.isNotEmpty()) {
                DialogGenericMessage(fragment.requireContext())
                    .setTitle(fragment.getString(R.string.Dashboard_photo_upload_success))
                    .setMessage(fragment.getString(R.string.Dashboard_photo_upload_success_message))
                    .setButtonMessage(fragment.getString(R.string.Planned_message_ok))
                    .addPositiveCallback(AccountFragmentUploadSuccessEmpty).show()
            }
            fragment.setProfilePicture(croppedImage)
        } else if(networkResult is NetworkResult.Loading<*>) {
            ASRLoger.writeLine(Log.INFO, "Loading", "")
        } else if(networkResult is NetworkResult.Error<*>) {
            AsrProgressIndicator.dialogDismiss()
            ASRLoger.writeError(networkResult.message.toString())
            DialogGenericMessage(fragment.requireContext())
                .setTitle(fragment.getString(R.string.Dashboard_photo_upload_fail))
                .setMessage(fragment.getString(R.string.Dashboard_photo_upload_fail_message))
                .setButtonMessage(fragment.getString(R.string.Planned_message_ok))
                .addPositiveCallback(AccountFragmentUploadFailEmpty).show()

        }

    }

}
