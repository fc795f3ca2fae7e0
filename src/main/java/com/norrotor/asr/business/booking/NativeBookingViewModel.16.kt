/*
 * Holds the state of one native booking flow: the journey type, the chosen offer and dates, the
 * codes applied, the rates used for points and currency, and the slider redemption amounts. It
 * also owns child view models for apartment info, payment and vouchers, and has no methods of its
 * own.
 */
package com.norrotor.asr.business.booking

import com.google.gson.Gson
import com.norrotor.asr.Configurations
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.booking.reservation.ManageReservationOutput
import com.norrotor.asr.business.booking.summaryPayment.GuestInformation
import com.norrotor.asr.business.booking.summaryPayment.GuestInformationForRegisterInput
import com.norrotor.asr.business.booking.summaryPayment.InitiateReservationRequest
import com.norrotor.asr.business.booking.summaryPayment.ModifyReservationInputRequest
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
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

class NativeBookingViewModel : BaseViewModel() {

    var NBJourneyType: Configurations.NativeBookingJourneyType? = null

    /**
     * Kotlin runs property initializers in declaration order, so this child receives the parent
     * while every property declared below is still null or empty.
     */
    var apartmentInfoModel: NativeBookingApartmentInfoViewModel = NativeBookingApartmentInfoViewModel(this)

    var paymentInfoViewModel: NativeBookingPaymentViewModel = NativeBookingPaymentViewModel()

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var asrOffer: AsrOffer

    /**
     * Both dates stay null until a caller sets them.
     */
    private var checkInDate: LocalDate? = null

    var checkoutDate: LocalDate? = null

    private var modifyReservation: ManageReservationOutput? = null

    /**
     * These codes are nullable but start as empty strings, so an absent code may be either null or
     * "".
     */
    private var selectedPromotionCode: String? = ""
    private var selectedCorporateCode: String? = ""
    private var selectedVoucherCode: String? = ""

    private var propertyCurrencyCode: String = ""
    /**
     * These rates start at 0.0 rather than null.
     */
    private var _pointRate: Double? = 0.0
    private var _currencyConversionRate: Double? = 0.0

    /**
     * The slider redemption values are kept as text and start at "0".
     */
    var sliderAmountredeemed: String = "0"
    var sliderPointsReedemed: String = "0"

    private var selectedPropertyCode: String = ""

    private var voucherInfoModel: NativeBookingVoucherViewModel? = NativeBookingVoucherViewModel()

    var paymentChannel: String? = ""

}
