/*
 * Gson holder for a notification's title and body, each null until set.
 */
package com.norrotor.asr.business.account.notification

import com.google.gson.annotations.SerializedName

class AndroidFCMNotification {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("body")
    var body: String? = null
}
