/*
 * Holds the state of one native booking journey: stay dates, guest counts, promotion, corporate
 * and voucher codes, the chosen property or destination, an optional reservation to modify, and
 * child view models for apartment details, add-ons and payment. Everything lives in mutable fields
 * of one instance, so screens see the same selections only if they share it. The apartment info
 * model receives a reference back to this instance.
 */
package com.norrotor.asr.business.booking

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.booking.addons.NativeBookingAddOnsRequest
import com.norrotor.asr.business.booking.addons.NativeBookingAddOnsResponse
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyListResponse
import com.norrotor.asr.business.booking.propertylisting.BookingSearchResultRequest
import com.norrotor.asr.business.booking.propertylisting.RatePlan
import com.norrotor.asr.business.booking.reservation.ManageReservationOutput
import com.norrotor.asr.business.booking.search.BookingSearchDestination
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.offer.AsrOffer
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.services.odx.OdxRepository
import kotlinx.coroutines.launch
import java.time.LocalDate

class NativeBookingViewModel : BaseViewModel() {
    //Journey
    private var NBJourneyType: Configurations.NativeBookingJourneyType? = null
    /**
     * Both dates start null, so anything reading them must handle a stay that is not yet chosen.
     */
    private var checkInDate: LocalDate? = null
    private var checkoutDate: LocalDate? = null
    private var modifyReservation: ManageReservationOutput? = null
    /**
     * The three codes start as non-null strings, so they can be passed on without null checks.
     */
    private var selectedPromotionCode: String = ""
    private var selectedCorporateCode: String = ""
    private var selectedVoucherCode: String = ""
    //Offers
    var asrOffer: AsrOffer? = null
    //Inputs
    private var selectedNoOfAdults: Int = 2
    /**
     * Guests default to two adults and no children until changed.
     */
    private var selectedNoOfChildren: Int = 0

    //Property Search All
    private var selectedProperty: BookingPropertyList? = null
    //Search All
    private var selectedDestination: BookingSearchDestination? = null

    //Booking Apart List
    private var apartmentInfoModel = NativeBookingApartmentInfoViewModel(this)
    //Add Ons
    private var addOnsInfoModel = NativeBookingAddOnsViewModel()
    //Payment
    private var paymentInfoViewModel = NativeBookingPaymentViewModel()

    private var propertyCurrencyCode = ""

    /**
     * The due amount is kept as text starting at "0", so arithmetic needs parsing first.
     */
    private var originalBookingDue = "0"
    private var selectedPropertyCode = ""
    /**
     * One Gson instance is created with each view model and can be reused for all its conversions.
     */
    private var gson = Gson()

}
