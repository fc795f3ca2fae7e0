package com.norrotor.asr.business.account.plannedMessage

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.Configurations
import java.io.Serializable
import kotlin.text.Regex

/**
 * A planned message returned by the service.
 *
 * @property isDismissed flag indicating user dismissed this message
 * @property descriptionStringField the description with HTML tags stripped
 * @property openInWebView whether a url is present
 */

data class PlannedMessageResponse(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("shortDescription") val shortDescription: String,
    @SerializedName("startDate") val startDate: String,
    @SerializedName("endDate") val endDate: String,
    @SerializedName("url") var url: String,
    @SerializedName("messageType") val messageType: Configurations.PlannedMessageType,
    @SerializedName("impactType") val impactType: String,
    @SerializedName("displayStartDate") val displayStartDate: String,
    @SerializedName("displayEndDate") val displayEndDate: String,
    @SerializedName("status") val status: Boolean,
    @SerializedName("isDismissed") var isDismissed : Boolean,

    var canShowMessage : Boolean
                            ) : Serializable {
    val descriptionStringField: String get() = description.replace(Regex("<.*?>"), "")
    val openInWebView: Boolean get() = url.isNotEmpty()
}
