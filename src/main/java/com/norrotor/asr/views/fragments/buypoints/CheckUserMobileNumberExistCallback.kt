/*
 * Receives the answer to the mobile-number existence check started by
 * BuyPointsBaseFragment.checkUserMobileNumberExist. It dismisses the progress dialog, then handles
 * only a successful result for a non-empty number. That result is parsed with Gson into
 * UserExistenceOutput, and mobileexistchk is shown or hidden to match. The answer is also written
 * into the shared Ref.BooleanRef. Failures leave both the label and the flag as they were.
 */
package com.norrotor.asr.views.fragments.buypoints

import android.view.View
import com.google.gson.Gson
import com.norrotor.asr.R
import com.norrotor.asr.business.signup.UserExistenceOutput
import com.norrotor.asr.configs.utils.AsrResult
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import kotlin.jvm.internal.Ref

internal class CheckUserMobileNumberExistCallback(private val mobileNumber: String,
                            private val fragment:BuyPointsBaseFragment,
                            private val flag:Ref.BooleanRef
):(AsrResult) ->Unit {
    override fun invoke(it: AsrResult) {
        AsrProgressIndicator.dialogDismiss()
        if (mobileNumber.isNotEmpty() && it.isSuccess) {
            val gson = Gson()
            val userExistenceOutput: UserExistenceOutput =
                gson.fromJson(it.responseMessage, UserExistenceOutput::class.java)
            if (userExistenceOutput.exist) {
                fragment.binding.mobileexistchk.visibility =
                    View.VISIBLE
                fragment.binding.mobileexistchk.text =
                    fragment.resources.getString(R.string.Create_account_mobile_exist)
                flag.element= true
            } else {
                fragment.binding.mobileexistchk.visibility =
                    View.GONE
                flag.element =false
            }
        }
    }

}
