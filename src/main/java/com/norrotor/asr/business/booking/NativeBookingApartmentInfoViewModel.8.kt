/*
 * Holds only private state: a count starting at zero, a nullable list of apartment and rate-plan
 * pairs, and a nullable NativeBookingViewModel reference.
 */
package com.norrotor.asr.business.booking

import android.content.Context
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.RatePlan
import com.norrotor.asr.configs.utils.Utility

class NativeBookingApartmentInfoViewModel {

    private var maxNoOfApartment: Int = 0
    /**
     * Starts null rather than empty, and either half of any pair may be null.
     */
    private var viewSelectedRooms: List<Pair<Apartments?, RatePlan?>>? = null
    private var baseNativeBookingViewModel: NativeBookingViewModel? = null


}
