/*
 * Holds filter option lists that Gson fills from JSON and regroups them into a map keyed by filter
 * category. Call initFilterScreenResponse after the lists are populated. Until then
 * filterScreenResponse stays empty, and each call rebuilds it.
 */
package com.norrotor.asr.business.booking.filter

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.Configurations

class BookingFilterResponse : BaseBookingModelResponse() {

    @SerializedName("brands")
    var brands: List<String>? = null
    @SerializedName("propertyType")
    var propertyType: List<String>? = null
    @SerializedName("facilities")
    var facilities: List<String>? = null
    @SerializedName("roomType")
    var roomType: List<String>? = null
    @SerializedName("roomSize")
    var roomSize: List<String>? = null
    @SerializedName("cities")
    var cities: List<String>? = null
    @SerializedName("rateType")
    var rateType: ArrayList<String>? = null

    /**
     * A category whose source list is null is stored as null rather than left out.
     */
    var filterScreenResponse: MutableMap<Configurations.FilterCategories, List<String>?> = mutableMapOf()

    internal fun initFilterScreenResponse(isPreFilter: Boolean = false) {
        // Clearing first keeps entries from an earlier call out of the rebuilt map.
        filterScreenResponse.clear()

        /*
         * Each list is sorted case-insensitively with "Others" placed last; rate types keep their order.
         */
        filterScreenResponse[Configurations.FilterCategories.Brands] =
                brands?.sortedWith(compareBy<String> { it.equals("Others", true) }.thenBy { it.lowercase() })
        // For example, ["others", "b", "A"] becomes ["A", "b", "others"], because false sorts
        // before true.
        filterScreenResponse[Configurations.FilterCategories.City] =
                cities?.sortedWith(compareBy<String> { it.equals("Others", true) }.thenBy { it.lowercase() })
        filterScreenResponse[Configurations.FilterCategories.PropertyType] =
                propertyType?.sortedWith(compareBy<String> { it.equals("Others", true) }.thenBy { it.lowercase() })
        filterScreenResponse[Configurations.FilterCategories.Facilities] =
                facilities?.sortedWith(compareBy<String> { it.equals("Others", true) }.thenBy { it.lowercase() })
        // This stores the same list reference, so later changes to rateType also show up here.
        filterScreenResponse[Configurations.FilterCategories.RateType] = rateType
        filterScreenResponse[Configurations.FilterCategories.RoomSize] =
                roomSize?.sortedWith(compareBy<String> { it.equals("Others", true) }.thenBy { it.lowercase() })
        filterScreenResponse[Configurations.FilterCategories.RoomType] =
                roomType?.sortedWith(compareBy<String> { it.equals("Others", true) }.thenBy { it.lowercase() })
    }
}
