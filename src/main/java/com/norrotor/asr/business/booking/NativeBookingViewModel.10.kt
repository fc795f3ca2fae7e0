/*
 * Keeps the mutable search state of a native booking flow: stay dates, room and guest counts,
 * discount codes and a property code, plus an apartment-info view model built around this same
 * instance.
 */
package com.norrotor.asr.business.booking

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.norrotor.asr.Configurations
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.booking.cart.CartItemsRequest
import com.norrotor.asr.business.booking.cart.CartItemsResponse
import com.norrotor.asr.business.booking.cart.NativeBookingBookingCartRequest
import com.norrotor.asr.business.booking.cart.NativeBookingBookingCartResponse
import com.norrotor.asr.business.booking.cart.NativeBookingCartInterface
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.RatePlan
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.services.odx.OdxRepository
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class NativeBookingViewModel : BaseViewModel() {
    //region Properties
    var checkInDate : LocalDate? = null
    /**
     * Both dates start null, and nothing here checks that checkout follows check-in.
     */
    var checkoutDate : LocalDate? = null
    /**
     * The defaults mean one room, two adults and no children, with no range checks on the counts.
     */
    var selectedNoOfChildren : Int = 0
    var selectedNoOfRooms : Int = 1
    var selectedNoOfAdults : Int = 2
    /**
     * Codes start empty yet allow null, so readers must treat both as absent.
     */
    var selectedPromotionCode : String? = ""
    var selectedCorporateCode : String? = ""
    var selectedVoucherCode : String? = ""
    /**
     * Initializers run in declaration order, so this gets the view model before
     * selectedPropertyCode and gson are assigned.
     */
    var apartmentInfoModel =  NativeBookingApartmentInfoViewModel(this)
    var selectedPropertyCode : String? = ""
    private var gson : Gson = Gson()
    //endregion

}
