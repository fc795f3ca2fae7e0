/*
 * Holds booking search lists parsed by Gson, plus @Transient master copies that Gson does not
 * serialize, so a filter can shrink the visible country, city and property lists and restore them
 * later. initMasterList fills the visible lists from the masters, sorting cities by name and
 * putting properties in descending asrParticipating order, then by name. sortCityAndProperties
 * re-sorts whatever the lists currently hold.
 */
package com.norrotor.asr.business.booking.search

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class BookingSearchListResponse(
        @SerializedName("messageId")
        val messageId: String? = null,
        @SerializedName("countryList")
        var countryList: List<BookingSearchCountryList>? = null,
        @SerializedName("cityList")
        var cityList: List<BookingSearchCityList>? = null,
        @SerializedName("propertyList")
        var propertyList: List<BookingSearchPropertyList>? = null,
        @SerializedName("bookingConfiguration")
        val bookingConfiguration: List<BookingConfiguration>? = null,
        @SerializedName("filterText")
        var filterText: String? = null,
        @Transient
        val masterCountryList: List<BookingSearchCountryList>? = null,
        @Transient
        val masterCityList: List<BookingSearchCityList>? = null,
        @Transient
        val masterPropertyList: List<BookingSearchPropertyList>? = null
) {
    /**
     * Points the visible lists back at the masters without sorting them; a null master makes its
     * visible list null.
     */
    internal fun resetFilter() {
        this.countryList = masterCountryList
        this.cityList = masterCityList
        this.propertyList = masterPropertyList
    }

    internal fun sortCityAndProperties() {
        this.cityList = this.cityList?.sortedBy { it.cityName }
        // Within equal asrParticipating values, names compare lowercased with Locale.ROOT, so
        // "apple" and "Banana" sort alphabetically regardless of case.
        this.propertyList = this.propertyList?.sortedWith(compareByDescending<BookingSearchPropertyList> { it.asrParticipating }
                .thenBy { it.propertyName?.lowercase(Locale.ROOT) })
    }

    internal fun initMasterList() {
        // A null master leaves its visible list unchanged here, unlike resetFilter, and property
        // names compare case-sensitively.
        this.masterCountryList?.let { this.countryList = it }
        this.masterCityList?.let { this.cityList = it.sortedBy { it.cityName } }
        this.masterPropertyList?.let {
            this.propertyList = it.sortedWith(compareByDescending<BookingSearchPropertyList> { it.asrParticipating }
                    .thenBy { it.propertyName })
        }

    }
}
