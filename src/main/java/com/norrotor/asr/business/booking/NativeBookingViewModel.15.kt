/*
 * Holds the state of one booking flow as mutable fields with defaults: chosen destination and
 * property, currency figures, stay dates, occupancy, entered codes, redemption figures, the latest
 * search response, and child view models for apartment, property, payment and voucher data. No
 * methods are declared here, so each value keeps its default until other code assigns it.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.booking.search.BookingSearchDestination
import com.norrotor.asr.business.booking.search.BookingSearchListResponse
import com.norrotor.asr.business.booking.summaryPayment.InitiateReservationRequest
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingInitiateReservationResponse
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.offer.AsrOffer
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.DateConversionUtil
import com.norrotor.asr.configs.utils.Utility
import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.time.LocalDate
import java.time.LocalDateTime
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

class NativeBookingViewModel : BaseViewModel() {

    private var selectedDestination: BookingSearchDestination? = null
    private var selectedPropertyCode = ""

    private var propertyCurrencyCode = ""
    /**
     * Both rates are nullable but start at 0.0 rather than null, so readers must handle null and
     * zero as separate cases.
     */
    private var _currencyConversionRate: Double? = 0.0
    private var _pointRate: Double? = 0.0
    private var iLikeToJoinMailTnC = false
    var paymentChannel: String = ""

    var checkoutDate: LocalDate? = null
    private var checkInDate: LocalDate? = null
    /**
     * Occupancy defaults to one room, two adults and no children.
     */
    private var selectedNoOfRooms = 1
    private var selectedNoOfAdults = 2
    private var selectedNoOfChildren = 0
    private var selectedPromotionCode: String? = ""
    private var selectedCorporateCode: String? = ""
    private var selectedVoucherCode: String? = ""
    private var selectedVoucherProgrammeCode: String? = ""
    /**
     * Redemption figures are kept as strings starting at "0", in reservation, slider and
     * before-voucher pairs of an amount and a points count.
     */
    private var reservationAmountredeemed = "0"
    private var reservationPointsReedemed = "0"
    private var sliderAmountredeemed = "0"
    private var sliderPointsReedemed = "0"
    private var pointBeforeVoucherRedeem = "0"
    private var amountBeforeVoucherRedeem = "0"

    private var bookingSearchListResponse: BookingSearchListResponse? = null
    private var isNoRoomAvailableForSelectedProperty = false
    private var IsProcessPropertyListForSelectedProperty = false

    /**
     * The apartment child receives this view model in its constructor, while the other children
     * are built without it.
     */
    var apartmentInfoModel = NativeBookingApartmentInfoViewModel(this)
    var propertyInfoModel = NativeBookingPropertyInfoViewModel()
    var paymentInfoViewModel = NativeBookingPaymentViewModel()
    /**
     * Only the voucher child is nullable.
     */
    var voucherInfoModel: NativeBookingVoucherViewModel? = NativeBookingVoucherViewModel()
    /**
     * Reading asrOffer before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var asrOffer: AsrOffer
}
