package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName

/**
 * displayFacilities keeps only facilities with a non-blank name, and is empty when facilities is
 * null. It is set once at construction and kept out of serialisation, and copy() reuses it as it
 * stands.
 */
data class FacilityGroup(
    @SerializedName("entityName")
    val entityName: String?,
    @SerializedName("entityTitle")
    val entityTitle: String?,
    @SerializedName("refFacilityGroup")
    val refFacilityGroup: String?,
    @SerializedName("facilities")
    val facilities: List<FacilityGroupFacilities>?,
    @Transient
    val displayFacilities: List<FacilityGroupFacilities>? = facilities?.filter { !it.name.isNullOrBlank() } ?: emptyList()
)
