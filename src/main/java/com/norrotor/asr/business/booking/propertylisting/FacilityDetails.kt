/*
 * Holds one facility's text details read from JSON by Gson; @SerializedName pins each key, so
 * renaming a property leaves the wire name unchanged.
 */
package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FacilityDetails(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("facilityUrl")
    val facilityUrl: String?,
    @SerializedName("location")
    val location: String?,
    @SerializedName("operatingHours")
    val operatingHours: String?,
    @SerializedName("thumbnailImage")
    val thumbnailImage: String?
) : Serializable
