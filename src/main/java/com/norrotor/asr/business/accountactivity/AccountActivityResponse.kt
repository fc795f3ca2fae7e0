/*
 * Gson response carrying a success flag, a message and a points history list.
 */
package com.norrotor.asr.business.accountactivity

import com.google.gson.annotations.SerializedName

class AccountActivityResponse {
    @SerializedName("messageId")
    var messageId: String? = null

    /**
     * Starts as true, so the flag reads true unless the JSON supplies isSuccess.
     */
    @SerializedName("isSuccess")
    var isSuccess: Boolean = true

    @SerializedName("message")
    var message: String? = null

    @SerializedName("pointsHistory")
    var pointsHistory: List<PointsHistory>? = null

    /**
     * Has no backing field, so reads and writes go straight to pointsHistory and both names share
     * one list.
     */
    var accountActivity: List<PointsHistory>?
        get() = pointsHistory
        set(value) {
            pointsHistory = value
        }
}
