/*
 * Keeps booking state in private mutable fields: chosen apartment and rate-plan pairs, two
 * payment-type flags, a sort option, a NativeBookingViewModel reference, and totals held as
 * strings, all starting null or false.
 */
package com.norrotor.asr.business.booking

import android.content.Context
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.RatePlan

class NativeBookingApartmentInfoViewModel {
    /**
     * Both elements of each pair are non-null here, while viewSelectedRooms allows null apartments
     * or rate plans.
     */
    private var displaySelectedRoomsList: List<Pair<Apartments, RatePlan>>? = null
    private var isCCGuaranteeRateExists: Boolean = false
    private var isRatePlanPaymentTypePrepaid: Boolean = false
    private var viewSelectedRooms: List<Pair<Apartments?, RatePlan?>>? = null
    private var selectedStaySortOptionForRooms: Configurations.PropertyListSortingOptions? = null
    private var baseNativeBookingViewModel: NativeBookingViewModel? = null
    /**
     * Amounts and the room count are strings, so any arithmetic needs parsing first.
     */
    private var totalAmount: String? = null
    private var totalAmountPropertyCurrency: String? = null
    private var totalTaxPropertyCurrency: String? = null
    private var noOfRoomSelected: String? = null
    private var prepaidAmountPropertyCurrency: String? = null
    private var userCurrency: String? = null
}
