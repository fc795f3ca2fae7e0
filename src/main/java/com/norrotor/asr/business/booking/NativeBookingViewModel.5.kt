/*
 * Booking view model that builds two child models at construction, handing the first this
 * instance, and keeps a nullable reservation output and journey type that both start as null.
 */
package com.norrotor.asr.business.booking

import android.content.Context
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.booking.addons.GroupedAddOnList
import com.norrotor.asr.business.booking.propertylisting.AddOnList
import com.norrotor.asr.business.booking.reservation.ManageReservationOutput
import com.norrotor.asr.configs.utils.Utility

class NativeBookingViewModel : BaseViewModel() {
    /**
     * Properties initialize in declaration order, so addOnsInfoModel is still null when this child
     * receives the parent.
     */
    private var apartmentInfoModel : NativeBookingApartmentInfoViewModel = NativeBookingApartmentInfoViewModel(this)
    private var addOnsInfoModel: NativeBookingAddOnsViewModel = NativeBookingAddOnsViewModel()

    private  var modifyReservation: ManageReservationOutput? = null
    private  var NBJourneyType: Configurations.NativeBookingJourneyType? = null
}
