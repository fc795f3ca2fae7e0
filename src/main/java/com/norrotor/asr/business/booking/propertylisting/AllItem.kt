/*
 * Holds one item parsed from JSON by Gson and works out a full icon URL from its icon value,
 * choosing between a fixed API path and the configured native booking image base.
 */
package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.configs.app.AsrConfigurationUrls
import java.io.Serializable

/**
 * Only the two Boolean flags are non-nullable; every text field may be null when its key is
 * missing.
 */
data class AllItem(
    @SerializedName("ids") val ids: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("optionToShow") val optionToShow: String?,
    @SerializedName("tooltip") val tooltip: String?,
    @SerializedName("openNewTab") val openNewTab: Boolean,
    @SerializedName("labelFontColor") val labelFontColor: String?,
    @SerializedName("onBookingJourneyPages") val onBookingJourneyPages: Boolean
) : Serializable {
    // Full icon URL: API path for a non-empty icon, otherwise the native booking image base URL
    val displayIcon: String? get() = if (icon.isNullOrEmpty()) {
        // For an empty icon, appending it leaves the configured base URL unchanged.
        AsrConfigurationUrls.nativeBookingImageUrls + icon
    } else {
        "https://api.lodging.example/lodging/odx/mobile/v1/$icon"
    }
}
