/*
 * Wraps planned message responses in a mutable list that starts empty.
 */
package com.norrotor.asr.business.account.plannedMessage

import java.util.ArrayList

data class PlannedMessageList (
    var list:ArrayList<PlannedMessageResponse> = arrayListOf()
        )
