package com.norrotor.asr.business.booking

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norrotor.asr.Configurations
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList
import com.norrotor.asr.business.booking.reservation.ManageReservationOutput
import com.norrotor.asr.business.booking.search.BookingSearchDestination
import com.norrotor.asr.business.booking.search.BookingSearchListResponse
import com.norrotor.asr.business.booking.summaryPayment.PersonalDataProtectionContent
import com.norrotor.asr.business.buypoints.CreditCard
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.offer.AsrOffer
import com.norrotor.asr.business.reservation.CardSupported
import com.norrotor.asr.business.reservation.PropertyInfoResponse
import com.norrotor.asr.business.vouchers.VoucherModal
import java.time.LocalDate
import java.util.ArrayList

/**
 * Holds the booking journey state: destination, property, dates, occupancy, entered codes and one
 * view model per booking step.
 */
class NativeBookingViewModel : BaseViewModel() {

    // Selected Destination by end user
    var bookingSearchListResponse: BookingSearchListResponse? = null
    var selectedDestination: BookingSearchDestination? = null

    // Selected Property by end user
    var selectedProperty: BookingPropertyList? = null

    // Check In Date
    var checkInDate: LocalDate? = null

    // Check Out Date
    var checkoutDate: LocalDate? = null

    // No of Rooms
    var selectedNoOfRooms: Int = 1

    /**
     * Mailing opt-in is off until set to true.
     */
    var iLikeToJoinMailTnC: Boolean = false

    // No of Children
    var selectedNoOfChildren: Int = 0

    // No of Adults
    var selectedNoOfAdults: Int = 2

    // selectedPromotionCode
    var selectedPromotionCode: String? = ""

    // selectedCorporateCode
    var selectedCorporateCode: String? = ""

    // selectedVoucherCode
    var selectedVoucherCode: String? = ""
    var selectedVoucherProgrammeCode: String? = ""

    // isRateDataAvailable
    var isRateDataAvailable: Boolean = false

    var tripStatus: Boolean = false

    // ApartmentInfo ViewModel
    var apartmentInfoModel = NativeBookingApartmentInfoViewModel(this)

    // propertyInfo ViewModel
    var propertyInfoModel = NativeBookingPropertyInfoViewModel()

    // addOnsInfoModel ViewModel
    var addOnsInfoModel = NativeBookingAddOnsViewModel()

    // paymentInfo ViewModel
    var paymentInfoViewModel = NativeBookingPaymentViewModel()

    // Journey type
    var NBJourneyType: Configurations.NativeBookingJourneyType? = null

    // Default dates
    var isDefaultDatesChanged: Boolean = false

    // AsrOffer
    lateinit var asrOffer: AsrOffer

    var voucherModal: VoucherModal? = null

    var displayDestinationNameOn: String? = null
    var selectedDestionationInput: String? = null
    var propertyCurrencyCode: String? = ""
    var DisplayDestinationName: String? = ""
    var _pointRate: Double? = 0.0
    var _currencyConversionRate: Double? = 0.0
    /**
     * Amounts and points are kept as strings starting at "0" rather than empty.
     */
    var sliderAmountredeemed: String = "0"
    var sliderPointsReedemed: String = "0"
    var reservationAmountredeemed: String = "0"
    var reservationPointsReedemed: String = "0"
    private var originalBookingDue: String = "0"
    var selectedPropertyCode: String = ""

    var isNoRoomAvailableForSelectedProperty: Boolean = false

    var voucherInfoModel: NativeBookingVoucherViewModel? = NativeBookingVoucherViewModel()

    var prefCurrencyConversionRate: String = ""

    var globalProperties: MutableList<PropertyInfoResponse> = mutableListOf()

    var creditCardList: MutableList<CreditCard> = mutableListOf()
    var lstSupportedCreditCards: ArrayList<CardSupported> = arrayListOf()
    var lstCreditCards = arrayListOf<CreditCard>()

    // Guest login when the profile has no e-mail
    fun getLoginType() =
        if (UserInfoSingleTon.getInfo().profile.email.isNullOrEmpty()) Configurations.LoginType.GuestLogin else Configurations.LoginType.RegisteredUser

    var isSignInDoneAtNativeBooking: Boolean = false

    /**
     * Null and "" both count as no code, but any other string counts as applied, including one of
     * only spaces.
     */
    fun isPromoCodeApplied() =
        !selectedPromotionCode.isNullOrEmpty()

    private fun isCorporateCodeApplied() =
        !selectedCorporateCode.isNullOrEmpty()

    /**
     * True if any one of the promotion, corporate or voucher codes is set;
     * selectedVoucherProgrammeCode is not checked.
     */
    private fun isAnyCodeApplied() =
        isPromoCodeApplied() || isCorporateCodeApplied() || !selectedVoucherCode.isNullOrEmpty()

    var IsProcessPropertyListForSelectedProperty: Boolean = false

    var dataProtectionContent: PersonalDataProtectionContent? = null

    var otherPaymentOption = false

    var modifyReservation: ManageReservationOutput? = null

    var isVoucherErrorFromCart = false

    var paymentChannel: String = ""

    var isuserReachedToConfirmationNativeBooking = false

    private var pointBeforeVoucherRedeem: String = "0"
    private var amountBeforeVoucherRedeem: String = "0"
    /**
     * These start with the same defaults as selectedNoOfChildren, selectedNoOfAdults and
     * selectedNoOfRooms (0 children, 2 adults, 1 room) but are separate fields, so changing one
     * set leaves the other unchanged.
     */
    var selectedNoOfChildrenDroid = 0
    var selectedNoOfAdultsDroid: Int = 2
    var selectedNoOfRoomsDroid: Int = 1

    private var isLoading = MutableLiveData<Boolean>()
    private var gson = Gson()

    var isFromViewPreviousSelectionFlow = false

    var setDiscoverFragment = 0

    var isFromBookTabCtaClick = false

    var isStaycationDataAvailable = false

    var newRelicNBJourneyType: Configurations.NBJourney? = null
}
