package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The display lists are worked out from facilityGroup each time they are read and are never read
 * from or written to JSON.
 */
data class Facilities(
    @SerializedName("facilityDetails") val facilityDetails: List<FacilityDetails>?,
    @SerializedName("facilityGroup") val facilityGroup: List<FacilityGroup>?
) : Serializable {
    // Filter facility group which contains entity with name "Facilities-amenities" for featured facility section
    val displayFeaturedFacilityGroup: List<FacilityGroup> get() = facilityGroup?.filter {
        /**
         * This match ignores case, so "Facilities-Amenities" also counts as featured.
         */
        it.entityName.equals("facilities-amenities", true)
    } ?: emptyList()
    // Remove facility group which contains entity with name "Facilities-amenities"
    val displayFacilityGroup: List<FacilityGroup> get() = facilityGroup?.filter {
        // This is the exact opposite of the featured filter, so each group goes into only one of
        // the two lists.
        !it.entityName.equals("facilities-amenities", true)
    } ?: emptyList()
    // Remove facility group which does not contain facility name
    val displayFacilityGroupWithNames: List<FacilityGroup> get() = displayFacilityGroup.filter { fg ->
        fg.displayFacilities?.isNotEmpty() == true && fg.displayFacilities[0].name != null
    }
}
