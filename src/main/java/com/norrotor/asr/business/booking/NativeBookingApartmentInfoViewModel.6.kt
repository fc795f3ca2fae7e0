/*
 * Holds booking state as private nullable fields that all start as null: a filtered list of
 * Apartments, two lists of apartment and rate plan pairs, a cart response, a cart error text, a
 * sort option and a NativeBookingViewModel reference.
 */
package com.norrotor.asr.business.booking

import android.content.Context
import com.norrotor.asr.Configurations.LoginType
import com.norrotor.asr.Configurations.NativeBookingJourneyType
import com.norrotor.asr.Configurations.PropertyListSortingOptions
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.cart.NativeBookingBookingCartResponse
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.RatePlan
import com.norrotor.asr.configs.utils.Utility

class NativeBookingApartmentInfoViewModel {
    /**
     *  Property Initialization
     */

    private var filteredApartmentsList: MutableList<Apartments>? = null
    /**
     * Each pair allows null on either side, so an entry may lack an apartment or a rate plan.
     */
    private var viewSelectedRooms: MutableList<Pair<Apartments?, RatePlan?>>? = null
    private var displaySelectedRoomsList: MutableList<Pair<Apartments?, RatePlan?>>? = null
    private var bookingCartResponse: NativeBookingBookingCartResponse? = null
    /**
     * A null value means no error text has been set.
     */
    private var cartErrorText: String? = null

    //region SortingOption Property
    private var selectedStaySortOptionForRooms: PropertyListSortingOptions? = null
    //endregion

    //region ViewModelProvider Property
    private var baseNativeBookingViewModel: NativeBookingViewModel? = null

}
