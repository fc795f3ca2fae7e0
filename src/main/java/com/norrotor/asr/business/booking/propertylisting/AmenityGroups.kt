/*
 * Groups parsed amenities under one reference key.
 */
package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The transient title is skipped by Gson and Java serialization and starts as null.
 */
data class AmenityGroups(
    @SerializedName("refAmenityGroup") val refAmenityGroup: String?,
    @SerializedName("amenities") val amenities: List<Amenities?>?,
    @Transient var displayAmenityTitle: String? = null
) : Serializable
