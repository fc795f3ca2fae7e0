/*
 * Gson reads the short keys asrt and asrb into title and body.
 */
package com.norrotor.asr.business.account.notification

import com.google.gson.annotations.SerializedName

class AndroidNotification {
    @SerializedName("asrt")
    var title: String? = null

    @SerializedName("asrb")
    var body: String? = null
}
