/*
 * Processes the result of a check for whether a mobile number already exists. It dismisses the
 * progress dialog, parses the JSON response and shows or hides a warning label on the fragment.
 * The outcome is written into the shared BooleanRef, so the code holding that reference can read
 * whether the number is taken.
 */
package com.norrotor.asr.views.fragments.voucher

import android.view.View
import com.google.gson.Gson
import com.norrotor.asr.R
import com.norrotor.asr.business.signup.UserExistenceOutput
import com.norrotor.asr.configs.utils.AsrResult
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import kotlin.jvm.internal.Ref

internal class MobileNumberExistHandler(
    private val mobileNumber: String,
    private val fragment: BuyVoucherSummaryFragment,
    private val boolExist: Ref.BooleanRef
) : (AsrResult) -> Unit {
    override fun invoke(result: AsrResult) {
        AsrProgressIndicator.dialogDismiss()
        // An empty number or a failed result leaves both the label and the flag unchanged.
        if (mobileNumber != "") {
            if (result.isSuccess) {
                val gson: Gson = Gson()
                val userExistenceOutput: UserExistenceOutput = gson.fromJson(
                    result.responseMessage,
                    UserExistenceOutput::class.java
                )
                val userMobileExist = userExistenceOutput.exist
                if (userMobileExist) {
                    fragment.binding.usermobileexistchk.visibility = View.VISIBLE
                    fragment.binding.usermobileexistchk.text = fragment.resources.getString(R.string.Create_account_mobile_exist)
                    // The label text is set only when it becomes visible. The hiding branch leaves
                    // the old text in place.
                    boolExist.element = true
                } else {
                    fragment.binding.usermobileexistchk.visibility = View.GONE
                    boolExist.element = false
                }
            }
        }

    }
}
