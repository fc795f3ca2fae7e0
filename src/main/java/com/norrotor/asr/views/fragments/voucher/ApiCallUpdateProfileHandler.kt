/*
 * Handles the response of a profile-update network call on the voucher summary screen. It closes
 * the progress dialog and, on success, stores the user passed in at construction both in the
 * in-memory singleton and, through the fragment's view model, in the database. Whatever the
 * outcome, it then asks the fragment to reload voucher data.
 */
package com.norrotor.asr.views.fragments.voucher

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norrotor.asr.business.login.UserInfo
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.views.customviews.AsrProgressIndicator

internal class ApiCallUpdateProfileHandler(
    private val userInfoToUpdate: UserInfo,
    private val fragment: BuyVoucherSummaryFragment
) : (NetworkResult<JsonObject>) -> Unit {
    override fun invoke(result: NetworkResult<JsonObject>) {
        AsrProgressIndicator.dialogDismiss()
        when (result) {
            is NetworkResult.Success -> {
                when {
                    else -> {
                        ASRLoger.writeLine(Log.INFO, "Success", result.data.toString())
                        // The in-memory user is replaced before the database write, using the same
                        // object held since construction.
                        UserInfoSingleTon.saveInfo(userInfoToUpdate)
                        // Round-tripping through JSON gives the database a separate UserInfo
                        // instance with the same fields, not the object just saved in the
                        // singleton.
                        val GSON = Gson()
                        val jsonString = GSON.toJson(userInfoToUpdate)
                        val userInfo_DB_convert_Result = GSON.fromJson(
                            jsonString,
                            UserInfo::class.java
                        )
                        fragment.loginDBViewModel.updateUserInfo(userInfo_DB_convert_Result)
                    }
                }
            }
            is NetworkResult.Loading -> {
                ASRLoger.writeLine(Log.INFO, "Loading", "")
            }
            is NetworkResult.Error -> {
                ASRLoger.writeError(
                    result.message.toString()
                )
            }
        }
        // This runs after every branch, including Loading and Error, so vouchers are reloaded even
        // when the profile update failed.
        fragment.voucherDataFromAPIAndUpdate()
    }
}
