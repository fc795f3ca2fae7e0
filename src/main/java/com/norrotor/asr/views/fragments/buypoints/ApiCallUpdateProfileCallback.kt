/*
 * Handles the result of the profile update sent by BuyPointsBaseFragment.apiCallUpdateProfile. It
 * first dismisses the progress dialog. On success it saves userInfoToUpdate in UserInfoSingleTon
 * and gives loginDBViewModel a copy rebuilt from JSON. Loading and error results are only logged.
 * Whatever the result, it then calls the fragment's navigateToSummaryFragment.
 */
package com.norrotor.asr.views.fragments.buypoints

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norrotor.asr.business.login.UserInfo
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.views.customviews.AsrProgressIndicator

internal class ApiCallUpdateProfileCallback(private val userInfoToUpdate: UserInfo,
                                            private val  fragment: BuyPointsBaseFragment):(NetworkResult<JsonObject>) ->Unit {
    override fun invoke(it: NetworkResult<JsonObject>) {
        AsrProgressIndicator.dialogDismiss()
        when (it) {
            is NetworkResult.Success -> {
                ASRLoger.writeLine(Log.INFO, "Success", it.data.toString())

                UserInfoSingleTon.saveInfo(userInfoToUpdate)
                var gson= Gson()
                // Store a copy of the user info made through a JSON round trip
                fragment.loginDBViewModel.updateUserInfo(
                    gson.fromJson(gson.toJson(userInfoToUpdate), (UserInfo::class.java))
                )
            }
            is NetworkResult.Loading -> {
                ASRLoger.writeLine(Log.INFO, "Loading", "")
            }
            is NetworkResult.Error -> {
                ASRLoger.writeError(it.message.toString())
            }
        }
        // This call sits outside the when, so a Loading emission also moves the flow on to the
        // summary.
        fragment.navigateToSummaryFragment()
    }

}
