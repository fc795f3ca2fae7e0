/*
 * Stores a PlannedMessageResponse from LiveData in AsrBaseActivity's static fields, sets both
 * flags and shows the planned-message dialog on the given activity. Values of any other type are
 * ignored.
 */
package com.norrotor.asr.views.activities

import androidx.lifecycle.Observer
import com.norrotor.asr.business.account.plannedMessage.PlannedMessageResponse

class PlannedMessageObserver(private val activity: AsrBaseActivity) : Observer<Any> {
    override fun onChanged(value: Any?) {
        if (value is PlannedMessageResponse) {
            AsrBaseActivity.plannedMessageResponse = value
            AsrBaseActivity.apiPlannedCalled = true
            AsrBaseActivity.plannedMessageFlag = true
            AsrBaseActivity.plannedMessageResponse?.let {
                activity.showPlannedMessageDialog(it)
            }
        }
    }
}
