/*
 * Gson maps the JSON keys "notify" and "asr" onto two lateinit fields, and reading either unset
 * throws.
 */
package com.norrotor.asr.business.account.notification

import com.google.gson.annotations.SerializedName

class AndroidNotificationPayload {
    @SerializedName("notify")
    lateinit var notification: AndroidNotification

    @SerializedName("asr")
    lateinit var notificationPayload: NotificationPayload
}
