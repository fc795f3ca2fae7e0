/*
 * Handles the response to the mail-preference update sent by
 * BuyPointsBaseFragment.updatePreferences, and the progress dialog is dismissed in each branch.
 * Only a success with non-null data has effects. The offers list that was sent is written into the
 * first preference of the cached dashboard result and saved back to DashBoardResultSingleton. It
 * is then serialised into the fragment's dashboardDB row and stored, and the summary screen
 * replaces the current fragment. Loading and error results are only logged.
 */
package com.norrotor.asr.views.fragments.buypoints

import android.util.Log
import com.google.gson.Gson
import com.norrotor.asr.MainActivity
import com.norrotor.asr.business.dashboard.DashBoardResult
import com.norrotor.asr.business.dashboard.DashBoardResultSingleton
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.preference.data.UpdatePreferenceResponse

internal class UpdatePreferencesCallback(private val offersList: ArrayList<String>,
                                         private val fragment:BuyPointsBaseFragment
):(NetworkResult<UpdatePreferenceResponse>?) ->Unit {
    override fun invoke(response: NetworkResult<UpdatePreferenceResponse>?) {
        // A response without data, whatever its kind, takes the else branch and only dismisses the
        // dialog.
        if (response?.data != null) {
            when (response) {
                is NetworkResult.Success -> {
                    AsrProgressIndicator.dialogDismiss()

                    ASRLoger.writeLine(Log.INFO,"Save Email ---",Gson().toJson(response.data))
                    var resultObj:DashBoardResult=DashBoardResultSingleton.getInstance().getResult()
                    // Requires at least one preference entry, because [0] throws on an empty list.
                    resultObj.memberDashboard.preference[0].offers = offersList
                    DashBoardResultSingleton.getInstance().saveResult(resultObj)
                    ASRLoger.writeLine(Log.INFO,"SUCCESS-DashBoard-Result--",Gson().toJson(resultObj))

                    fragment.dashboardDB?.dashboardInfo = Gson().toJson(
                        DashBoardResultSingleton.getInstance().getResult())
                    fragment.dashboardDBViewModel.updateDashboardInfo(fragment.dashboardDB)
                    ASRLoger.writeLine(Log.INFO,"Email_DB_convert_Obj_Result--",Gson().toJson(fragment.dashboardDB))

                    (fragment.requireActivity() as MainActivity).replaceFragment(
                        BuyPointsSummaryFragment.newInstance(fragment.param1,""))
                }
                is NetworkResult.Loading -> {

                    ASRLoger.writeLine(Log.INFO, "Loading", "")
                    AsrProgressIndicator.dialogDismiss()
                }
                is NetworkResult.Error -> {

                    ASRLoger.writeError(response.message.toString())
                    AsrProgressIndicator.dialogDismiss()
                }
            }

        } else {
            AsrProgressIndicator.dialogDismiss()

        }

    }

}
