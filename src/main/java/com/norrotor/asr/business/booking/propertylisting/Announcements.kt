/*
 * Holds one announcement parsed by Gson, keeping its dates and priority as raw nullable strings.
 */
package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No field is required, so a JSON object missing any key still parses; dates and priority are not
 * converted here.
 */
data class Announcements(
    @SerializedName("announcementId") val announcementId: String?,
    @SerializedName("announcementTitle") val announcementTitle: String?,
    @SerializedName("announcementDescription") val announcementDescription: String?,
    @SerializedName("startDate") val startDate: String?,
    @SerializedName("endDate") val endDate: String?,
    @SerializedName("publishDate") val publishDate: String?,
    @SerializedName("priority") val priority: String?
) : Serializable
