/*
 * Holds private booking search state with no methods: the property list response, the chosen
 * filter pairs, the filtered apartments and the chosen room sort option, each starting null or
 * empty.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyListResponse

class NativeBookingApartmentInfoViewModel {


    private var bookingSearchResultResponse: BookingPropertyListResponse? = null

    /**
     * Each entry pairs a filter category with a string value, and nothing here stops the same pair
     * appearing twice.
     */
    private var selectedFilters: MutableList<Pair<Configurations.FilterCategories, String>> = mutableListOf()
    private var filteredApartmentsList: List<Apartments>? = null

    private var selectedSortOptionForRooms: Configurations.PropertyListSortingOptions? = null
}
