/*
 * Models one facility entry that Gson reads from JSON, and derives a full image address from its
 * relative url.
 */
package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.configs.app.AsrConfigurationUrls
import java.io.Serializable

data class FacilityGroupFacilities(
    @SerializedName("charge")
    val charge: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("imagePath")
    val imagePath: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("enName")
    val enName: String?,
    @SerializedName("refFacility")
    val refFacility: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("isIcon")
    val isIcon: Boolean,
    @SerializedName("isBooking")
    val isBooking: Boolean,
    @SerializedName("isActive")
    val isActive: String?,
    @SerializedName("isShowOnBookingFilter")
    val isShowOnBookingFilter: Boolean
) : Serializable {
    /**
     * Has no backing field, so it is rebuilt on each read and never serialised; a null or blank
     * url gives null, otherwise the configured base plus url.
     */
    val displayUrl: String? get() = if (url.isNullOrBlank()) null else AsrConfigurationUrls.nativeBookingImageUrls + url
}
