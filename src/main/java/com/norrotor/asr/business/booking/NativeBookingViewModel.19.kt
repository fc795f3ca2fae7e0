/*
 * Holds the state of one native booking flow: the property details, the stay dates and one sub
 * view model per booking section (apartment, payment, voucher, promo code, guest, billing
 * address). The parent itself holds the shared data.
 */
package com.norrotor.asr.business.booking

import android.annotation.SuppressLint
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations.AddOnsPricingType
import com.norrotor.asr.Configurations.NavigationScreen
import com.norrotor.asr.R
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.booking.reservation.ManageReservationOutput
import com.norrotor.asr.business.booking.reservation.ManageReservationVoucherPopUpResponse
import com.norrotor.asr.business.booking.reservation.VoucherTaggedReservationDetails
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class NativeBookingViewModel : BaseViewModel() {
    //region Variables
    lateinit var bookingPropertyDetailsResponse: BookingPropertyDetailsResponse
    /**
     * Both dates start null and stay null until assigned, so code reading them must handle a
     * missing date.
     */
    var checkInDate: LocalDate? = null
    var checkoutDate: LocalDate? = null

    /**
     * Constructed with this view model passed in, which ties the apartment section to this booking
     * instance.
     */
    var apartmentInfoModel: NativeBookingApartmentInfoViewModel = NativeBookingApartmentInfoViewModel(this)
    var paymentInfoViewModel: NativeBookingPaymentViewModel = NativeBookingPaymentViewModel()
    var voucherInfoModel: NativeBookingVoucherViewModel? = NativeBookingVoucherViewModel()
    /**
     * These three have no default, so reading any of them before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var promoInfoViewModel: NativeBookingPromoCodeViewModel
    lateinit var guestInfoModel: NativeBookingGuestInfoViewModel
    lateinit var billingAddressModel: NativeBookingBillingAddressModel
    /**
     * Starts null and is non-null only once a ManageReservationOutput is assigned.
     */
    var modifyReservation: ManageReservationOutput? = null
}
