/*
 * Gson model for a notification data payload with short keys such as desc, sub and frm. Only resId
 * and frm are non-null Kotlin strings with an empty default. Every other field stays null when its
 * key is missing.
 */
package com.norrotor.asr.business.account.notification

import com.google.gson.annotations.SerializedName

class FCMNotificationPayload {
    @SerializedName("type")
    var type: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("desc")
    var desc: String? = null

    @SerializedName("date")
    var date: String? = null

    @SerializedName("resId")
    var resId: String = ""

    @SerializedName("sub")
    var sub: String? = null

    @SerializedName("frm")
    var frm: String = ""

    @SerializedName("url")
    var url: String? = null

    @SerializedName("requestID")
    var requestID: String? = null

    @SerializedName("commentId")
    var commentId: String? = null

    @SerializedName("csPmsResId")
    var csPmsResId: String? = null
}
