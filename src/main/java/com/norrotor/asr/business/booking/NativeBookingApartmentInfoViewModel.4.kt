/*
 * Holds booking-screen state for choosing apartments: a filtered apartment list, room-count and
 * room options, an adult count, two sort choices and the chosen apartment-rate pairs, all private
 * and null or zero until assigned.
 */
package com.norrotor.asr.business.booking

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.norrotor.asr.Configurations.PropertyListSortingOptions
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.RatePlan

class NativeBookingApartmentInfoViewModel {
    private var maxNoOfApartment: Int=0

    private var filteredApartmentsList: MutableList<Apartments>?=null
    private var noOfRoomSelectionOptions: MutableList<String>? = null
    private var roomSelectionOptions: MutableList<String>? = null
    private var selectedNoOfAdults: Int = 0
    private var selectedSortOptionForRooms: PropertyListSortingOptions? = null
    private var selectedStaySortOptionForRooms: PropertyListSortingOptions? = null
    /**
     * Each entry pairs an apartment with a rate plan, and either side of a pair may be null.
     */
    private var viewSelectedRooms: MutableList<Pair<Apartments?, RatePlan?>>? = null

}
