/*
 * Holds one amenity parsed from JSON by Gson and derives a display name that marks charged
 * amenities.
 */
package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, including the Boolean flags, so missing keys parse as null.
 */
data class Amenities(
    @SerializedName("charge") val charge: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("enable") val enable: Boolean?,
    @SerializedName("facilityIcon") val facilityIcon: String?,
    @SerializedName("featuredAmenities") val featuredAmenities: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("refAmenity") val refAmenity: String?,
    @SerializedName("isBooking") val isBooking: Boolean?,
    @SerializedName("isShowOnBookingFilter") val isShowOnBookingFilter: Boolean?,
    @SerializedName("isActive") val isActive: Boolean?
) : Serializable {
    // Amenities that are not free are marked with an asterisk
    val displayAmenityName: String? get() = if (charge?.lowercase() != "free") {
        "$name *"
    } else {
        // Reached only when charge lowercases to "free", so "Free" and "FREE" match; a null charge
        // fails the test and gets the asterisk.
        name
    }
}
