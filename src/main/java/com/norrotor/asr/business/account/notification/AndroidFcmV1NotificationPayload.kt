/*
 * Gson model of a message body: its "notification" and "data" JSON objects fill two lateinit
 * fields.
 */
package com.norrotor.asr.business.account.notification

import com.google.gson.annotations.SerializedName

class AndroidFcmV1NotificationPayload {
    @SerializedName("notification")
    lateinit var notification: AndroidFCMNotification

    @SerializedName("data")
    lateinit var notificationPayload: FCMNotificationPayload
}
