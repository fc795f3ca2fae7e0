package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.configs.app.AsrConfigurationUrls

/**
 * displayIcon is built from icon and is transient, so it is neither read from nor written to JSON.
 * openNewTab and onBookingJourneyPages are non-null Booleans.
 */
data class SustainableItem(
    @SerializedName("ids")
    val ids: String?,
    @SerializedName("icon")
    val icon: String?,
    @Transient
    val displayIcon: String? = if (!icon.isNullOrEmpty()) {
        "https://api.lodging.example/lodging/odx/mobile/v1/$icon"
    } else {
        AsrConfigurationUrls.nativeBookingImageUrls + icon
    },
    @SerializedName("label")
    val label: String?,
    @SerializedName("optionToShow")
    val optionToShow: String?,
    @SerializedName("tooltip")
    val tooltip: String?,
    @SerializedName("openNewTab")
    val openNewTab: Boolean,
    @SerializedName("labelFontColor")
    val labelFontColor: String?,
    @SerializedName("onBookingJourneyPages")
    val onBookingJourneyPages: Boolean
)
