/*
 * Holds nullable, mutable state for a booking apartment-info screen: search and cart responses,
 * filtered apartments, selected room and rate-plan pairs, a cart error message, the chosen
 * property and sort option, and a link to a NativeBookingViewModel. The class declares only
 * fields, so each starts null until a caller assigns it.
 */
package com.norrotor.asr.business.booking

import android.content.Context
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.cart.CartItemsResponse
import com.norrotor.asr.business.booking.cart.NativeBookingBookingCartResponse
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyListResponse
import com.norrotor.asr.business.booking.propertylisting.RatePlan
import com.norrotor.asr.configs.utils.Utility

// Shopping cart handling: turns cart items into the selected rooms lists and adds rooms
// that are not available to the cart.
class NativeBookingApartmentInfoViewModel {
    var bookingSearchResultResponse: BookingPropertyListResponse? = null
    var bookingCartResponse: NativeBookingBookingCartResponse? = null
    var filteredApartmentsList: List<Apartments>? = null
    private var viewSelectedRooms: MutableList<Pair<Apartments, RatePlan>>? = null
    /**
     * Each entry pairs an apartment with one rate plan, so one apartment can appear more than once
     * with different plans.
     */
    var displaySelectedRoomsList: MutableList<Pair<Apartments, RatePlan>>? = null
    var cartErrorText: String? = null
    var selectedPropertyCode: String? = null
    var selectedStaySortOptionForRooms: Configurations.PropertyListSortingOptions? = null
    var baseNativeBookingViewModel: NativeBookingViewModel? = null


}
