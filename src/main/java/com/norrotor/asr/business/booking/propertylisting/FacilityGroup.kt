package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * displayFacilities keeps only facilities with a non-blank name, and is empty when facilities is
 * null. It is worked out from facilities each time it is read and kept out of serialisation.
 */
data class FacilityGroup(
    @SerializedName("entityName")
    val entityName: String?,
    @SerializedName("entityTitle")
    val entityTitle: String?,
    @SerializedName("refFacilityGroup")
    val refFacilityGroup: String?,
    @SerializedName("facilities")
    val facilities: List<FacilityGroupFacilities>?
) : Serializable {
    val displayFacilities: List<FacilityGroupFacilities> get() = facilities?.filter { !it.name.isNullOrBlank() } ?: emptyList()
}
