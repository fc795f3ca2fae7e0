/*
 * Holds mutable state for a booking apartment view: a nullable property list response, sort
 * options, two lists pairing apartments with rate plans, and filter selections built from
 * FilterCategories.
 */
package com.norrotor.asr.business.booking

import android.app.Activity
import android.content.Context
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations.FilterCategories
import com.norrotor.asr.Configurations.PropertyListSortingOptions
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.filter.BookingFilterResponse
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyListResponse
import com.norrotor.asr.business.booking.propertylisting.RatePlan
import kotlin.comparisons.compareBy

class NativeBookingApartmentInfoViewModel {
    /**
     * Starts as null, so every read needs a null check.
     */
    private var bookingSearchResultResponse: BookingPropertyListResponse? = null
    private var selectedSortOptionForRooms: PropertyListSortingOptions? = null
    /**
     * This is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException; the same holds for the other lateinit fields below.
     */
    private lateinit var selectedStaySortOptionForRooms: PropertyListSortingOptions
    private lateinit var displaySelectedRoomsList: MutableList<Pair<Apartments, RatePlan>>
    private lateinit var viewSelectedRooms: MutableList<Pair<Apartments, RatePlan>>
    private var filteredApartmentsList: List<Apartments>? = null
    /**
     * Each entry pairs a filter category with one chosen value, so one category can appear more
     * than once.
     */
    private lateinit var selectedFilters: MutableList<Pair<FilterCategories, String>>
    private lateinit var selectedBeforeApplyFilters: MutableList<Pair<FilterCategories, String>>
    /**
     * Both the list for a category and its entries may be null.
     */
    private lateinit var destinationFilteredList: Map<FilterCategories, List<String?>?>
}
