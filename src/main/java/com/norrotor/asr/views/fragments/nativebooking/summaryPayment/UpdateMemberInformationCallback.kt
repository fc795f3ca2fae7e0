/*
 * Handles the response of a member profile update started from the guest-details fragment. On
 * success it dismisses the progress dialog and saves the new UserInfo into UserInfoSingleTon. It
 * then stores a Gson round-tripped copy through the fragment's loginDBViewModel, posts an empty
 * "guest" fragment result, pops the screen and reports a New Relic success event. Loading only
 * logs. An error dismisses the dialog, logs the message and reports an error event without
 * touching stored user data.
 */
package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.setFragmentResult
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.norrotor.asr.MainActivity
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfo
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.views.customviews.AsrProgressIndicator

class UpdateMemberInformationCallback(
    private val userInfoToUpdate: UserInfo,
    private val fragment: NativeBookingGuestDetailsFragment
) : (NetworkResult<JsonObject>) -> Unit {
    override fun invoke(result: NetworkResult<JsonObject>) {
        when (result) {
            is NetworkResult.Success -> {
                AsrProgressIndicator.dialogDismiss()
                ASRLoger.writeLine(Log.INFO, "Success", result.data.toString())
                UserInfoSingleTon.saveInfo(userInfoToUpdate)
                val gson = Gson()
                // Serialising and parsing back yields a separate UserInfo with the same fields, so
                // the database update does not receive the instance passed to saveInfo.
                val txtjson: String = GsonInstrumentation.toJson(gson, userInfoToUpdate)
                val info = GsonInstrumentation.fromJson(gson, txtjson, UserInfo::class.java)
                fragment.loginDBViewModel.updateUserInfo(info)
                // The result is posted before popping the screen, so it is already set when this
                // fragment leaves.
                fragment.setFragmentResult("guest", Bundle())
                (fragment.requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
                val eventData = hashMapOf(
                    "memberId" to UserInfoSingleTon.info.profile.memberId.orEmpty(),
                    "data" to result.data.toString(),
                    "UserInfo" to info.toString()
                )
                val attributes = CommonUtility.eventDataCheck(eventData)
                AsrNewRelicEvent.traceNewRelicEvent(
                    "updateProfile Api Success",
                    " updateProfile API gets called",
                    attributes
                )
            }
            is NetworkResult.Loading -> {
                ASRLoger.writeLine(Log.INFO, "Loading", "")
            }
            is NetworkResult.Error -> {
                AsrProgressIndicator.dialogDismiss()
                ASRLoger.writeError(result.message.toString())
                // A null memberId becomes an empty string, as in the success event.
                val eventData = hashMapOf(
                    "memberId" to UserInfoSingleTon.info.profile.memberId.orEmpty(),
                    "errorCode" to result.message.toString(),
                    "data" to result.data.toString()
                )
                val attributes = CommonUtility.eventDataCheck(eventData)
                AsrNewRelicEvent.traceNewRelicEvent(
                    "updateProfile Api Error",
                    "updateProfile API gets called",
                    attributes
                )
            }
        }
    }
}
