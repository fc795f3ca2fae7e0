/*
 * Handles the result of a preference update made from the voucher summary screen. On success it
 * writes the new offers list into the first preference of the cached dashboard result and saves
 * that back to the singleton. It then serialises the dashboard into the fragment's dashboard
 * database record and asks the fragment to refresh vouchers with the flag true. Every path
 * dismisses the progress dialog.
 */
package com.norrotor.asr.views.fragments.voucher

import android.util.Log
import com.google.gson.Gson
import com.norrotor.asr.business.dashboard.DashBoardResultSingleton
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.preference.data.UpdatePreferenceResponse

internal class UpdatePreferencesResultHandler(
    private val offersList: java.util.ArrayList<String>,
    private val fragment: BuyVoucherSummaryFragment
) : (NetworkResult<UpdatePreferenceResponse>?) -> Unit {
    override fun invoke(result: NetworkResult<UpdatePreferenceResponse>?) {
        // A null result, or one with null data, skips the when entirely. So a Loading or Error
        // result without data only closes the dialog.
        if (result?.data != null) {
            when (result) {
                is NetworkResult.Success -> {
                    AsrProgressIndicator.dialogDismiss()
                    val GSON = Gson()
                    val jsonString = GSON.toJson(result.data)
                    ASRLoger.writeLine(Log.INFO, "Save Email ---", jsonString)
                    val mDashboardResult =
                        DashBoardResultSingleton.getInstance()?.result
                    // Only index 0 is changed. This throws if the cached dashboard, the member
                    // dashboard or the preference list is null, or if the list is empty.
                    mDashboardResult?.memberDashboard?.preference!![0].offers = offersList
                    DashBoardResultSingleton.getInstance().saveResult(mDashboardResult)
                    val dashBoardJsonString = GSON.toJson(
                        mDashboardResult
                    )
                    ASRLoger.writeLine(
                        Log.INFO,
                        "SUCCESS-DashBoard-Result--",
                        dashBoardJsonString
                    )
                    // The record holds the whole dashboard as one JSON string, read back from the
                    // singleton after it was saved.
                    fragment.dashboardDB.dashboardInfo =
                        GSON.toJson(DashBoardResultSingleton.getInstance().result)
                    fragment.dashboardDBViewModel.updateDashboardInfo(fragment.dashboardDB)

                    val dashBoard_DB_convert_Result =
                        GSON.toJson(fragment.dashboardDB)
                    ASRLoger.writeLine(
                        Log.INFO,
                        "Email_DB_convert_Obj_Result--",
                        dashBoard_DB_convert_Result
                    )

                    // The voucher refresh starts only after the dashboard update call above has
                    // been made.
                    fragment.getUpdatedVoucherDataFromAPIAndUpdateInRoomDb(true)
                }
                is NetworkResult.Loading -> {
                    ASRLoger.writeLine(Log.INFO, "Loading", "")
                    AsrProgressIndicator.dialogDismiss()
                }
                is NetworkResult.Error -> {
                    ASRLoger.writeError(
                        result.message.toString()
                    )
                    AsrProgressIndicator.dialogDismiss()
                }
            }
        } else {
            AsrProgressIndicator.dialogDismiss()
        }
    }
}
