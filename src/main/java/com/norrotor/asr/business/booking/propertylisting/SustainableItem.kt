package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.configs.app.AsrConfigurationUrls
import java.io.Serializable

/**
 * displayIcon is worked out from icon each time it is read, and Gson never reads or writes it.
 * openNewTab and onBookingJourneyPages are non-null Booleans.
 */
data class SustainableItem(
    @SerializedName("ids")
    val ids: String?,
    @SerializedName("icon")
    val icon: String?,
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
) : Serializable {
    val displayIcon: String? get() = if (!icon.isNullOrEmpty()) {
        "https://api.lodging.example/lodging/odx/mobile/v1/$icon"
    } else {
        AsrConfigurationUrls.nativeBookingImageUrls + icon
    }
}
