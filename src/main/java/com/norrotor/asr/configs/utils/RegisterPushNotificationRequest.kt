/*
 * Gson request body that registers a device token for notifications, with platform, service,
 * action, app name and type as plain strings. Every field defaults to an empty string.
 */
package com.norrotor.asr.configs.utils

import com.google.gson.annotations.SerializedName

data class RegisterPushNotificationRequest(
    @SerializedName("messageId") val messageId: String = "",
    @SerializedName("memberId") val memberId: String = "",
    @SerializedName("deviceToken") val deviceToken: String = "",
    @SerializedName("platform") val platform: String = "",
    @SerializedName("notificationService") val notificationService: String = "",
    @SerializedName("action") val action: String = "",
    @SerializedName("appName") val appName: String = "",
    @SerializedName("notificationType") val notificationType: String = ""
)
