/*
 * Holds one guest's booking state, from destination, dates, guest counts and codes through
 * selected rooms, add-ons, vouchers and points, and turns it into service requests and display
 * strings. Each request method fills a request object with member id, language and a random
 * message id, serializes it with Gson, passes the JSON and the session token to
 * JwtToken().getOdxToken, and hands the token and request to OdxRepository. Handlers such as
 * processPropertyList, parseAddonsResponse, parsePriceDistributionResponse and
 * parseConfirmReservationResponse write results into the shared apartment, property, add-on,
 * payment and voucher models. Totals build on each other: getAddOns sets the property-currency
 * total that setRedeemableAmount, getRedeemablePoints and calculateAmountDue then read.
 */
package com.norrotor.asr.business.booking

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations
import com.norrotor.asr.Configurations.AddOnsPricingType
import com.norrotor.asr.Configurations.NativeBookingJourneyType
import com.norrotor.asr.Configurations.NativeBookingMakePaymentErrorType
import com.norrotor.asr.Configurations.NavigationScreen
import com.norrotor.asr.R
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.booking.addons.GroupedAddOnList
import com.norrotor.asr.business.booking.addons.NativeBookingAddOnsRequest
import com.norrotor.asr.business.booking.addons.NativeBookingAddOnsResponse
import com.norrotor.asr.business.booking.cart.CartItemsRequest
import com.norrotor.asr.business.booking.cart.CartItemsResponse
import com.norrotor.asr.business.booking.cart.NativeBookingBookingCartRequest
import com.norrotor.asr.business.booking.cart.NativeBookingBookingCartResponse
import com.norrotor.asr.business.booking.cart.NativeBookingCartInterface
import com.norrotor.asr.business.booking.filter.BookingFilterCityRequest
import com.norrotor.asr.business.booking.filter.BookingFilterCountryRequest
import com.norrotor.asr.business.booking.filter.BookingFilterPropertyRequest
import com.norrotor.asr.business.booking.filter.BookingFilterResponse
import com.norrotor.asr.business.booking.filter.BookingPropertyListRequest
import com.norrotor.asr.business.booking.propertylisting.AddOnList
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyListResponse
import com.norrotor.asr.business.booking.propertylisting.BookingSearchResultRequest
import com.norrotor.asr.business.booking.propertylisting.NightlyRate
import com.norrotor.asr.business.booking.propertylisting.RatePlan
import com.norrotor.asr.business.booking.reservation.ManageReservationOutput
import com.norrotor.asr.business.booking.reservation.ManageReservationVoucherPopUpResponse
import com.norrotor.asr.business.booking.reservation.VoucherTaggedReservationDetails
import com.norrotor.asr.business.booking.search.BookingSearchDestination
import com.norrotor.asr.business.booking.search.BookingSearchListRequest
import com.norrotor.asr.business.booking.search.BookingSearchListResponse
import com.norrotor.asr.business.booking.search.BookingSearchPropertyList
import com.norrotor.asr.business.booking.search.NativeBookingCheckCodePrefixRequest
import com.norrotor.asr.business.booking.search.NativeBookingCheckCodePrefixResponse
import com.norrotor.asr.business.booking.summaryPayment.CardInformation
import com.norrotor.asr.business.booking.summaryPayment.Folio
import com.norrotor.asr.business.booking.summaryPayment.GuestInformation
import com.norrotor.asr.business.booking.summaryPayment.GuestInformationForRegisterInput
import com.norrotor.asr.business.booking.summaryPayment.InitiateReservationRequest
import com.norrotor.asr.business.booking.summaryPayment.ModifyReservationInputRequest
import com.norrotor.asr.business.booking.summaryPayment.NBVoucherTaggedReservationDetails
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingConfirmReservationRequest
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingConfirmReservationResponse
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingInitiateReservationResponse
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingModifyReservationResponse
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingPersonalDataProtectionRequest
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingPersonalDataProtectionResponse
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingPriceDistributionRequest
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingPriceDistributionResponse
import com.norrotor.asr.business.booking.summaryPayment.PersonalDataProtectionContent
import com.norrotor.asr.business.booking.summaryPayment.PropertySupportedCardInput
import com.norrotor.asr.business.booking.summaryPayment.PropertySupportedCardOutput
import com.norrotor.asr.business.buypoints.CreditCard
import com.norrotor.asr.business.buypoints.CreditCardInput
import com.norrotor.asr.business.buypoints.CreditCardOutput
import com.norrotor.asr.business.dashboard.DashBoardResult
import com.norrotor.asr.business.dashboard.DashBoardResultSingleton
import com.norrotor.asr.business.dashboard.DashboardDB
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.MarketingConsentRequest
import com.norrotor.asr.business.login.MemeberDashboardInput
import com.norrotor.asr.business.login.UserInfo
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.offer.AsrOffer
import com.norrotor.asr.business.payment.NativeBookingPromotionCodeCCBinRequest
import com.norrotor.asr.business.payment.NativeBookingPromotionCodeCCBinResponse
import com.norrotor.asr.business.reservation.CardSupported
import com.norrotor.asr.business.reservation.PropertyInfoInput
import com.norrotor.asr.business.reservation.PropertyInfoResponse
import com.norrotor.asr.business.vouchers.CcbinsupportedCard
import com.norrotor.asr.business.vouchers.VoucherModal
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.app.AsrConfigurationUrls
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.DateConversionUtil
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.database.viewmodel.DashboardDBViewModel
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.services.odx.OdxRepository
import java.io.IOException
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.net.URLEncoder
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.text.DecimalFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.ArrayList
import java.util.Locale
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.text.Charsets
import kotlin.text.Charsets.UTF_8
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Most state lives in public vars that screens read and write directly. The child view models are
 * created together with this one, and apartmentInfoModel is constructed with this instance.
 * Anything that must survive a destination change has to be left out of
 * resetDataOnDestinationChange and clearSelectedData.
 */
class NativeBookingViewModel : BaseViewModel() {

    // Selected Destination by end user
    var bookingSearchListResponse: BookingSearchListResponse? = null
    /**
     * Its nativeBookingSearchDestinationType decides, in processDestinationFilters, whether
     * filters go to the apartment model or the property model. getTripResponse falls back to its
     * property list's city or name. resetDataOnDestinationChange sets it back to null.
     */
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
     * Read only when the guest chose to join: initiateReservationRequestFormation then replaces
     * the guest's offers list with the two entries "M" and "C" before the registration data is
     * built.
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
    /**
     * Cleared to null by resetDataOnDestinationChange together with the voucher code.
     */
    var selectedVoucherProgrammeCode: String? = ""

    // isRateDataAvailable
    var isRateDataAvailable: Boolean = false

    /**
     * Written from a coroutine in getTripResponse. It is false whenever the response is empty or
     * its first status is null, and it keeps its previous value when the call throws.
     */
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

    /**
     * Text shown for the destination; kept apart from displayDestinationName.
     */
    var displayDestinationNameOn: String? = null
    /**
     * The raw destination entered or chosen for search. getBookingPropertyList sends it as the
     * country when the destination type is a country and as the city otherwise;
     * processPropertyList replaces it with the property's city when the chosen property has no
     * rooms.
     */
    var selectedDestionationInput: String? = null
    /**
     * Set from each property's currency in processPropertyList, so after a list with several
     * properties it holds the last one's code. Every isLongCurrency check on redeemed amounts, and
     * every property-currency display string, depends on it.
     */
    var propertyCurrencyCode: String? = ""
    /**
     * Used as the title destination unless isNoRoomAvailableForSelectedProperty is set, and as the
     * name of the placeholder property that processPropertyList adds when no property list comes
     * back.
     */
    var displayDestinationName: String? = ""
    /**
     * Taken from the first property's dollarPerPoint when it has apartments. getReedemAmount
     * multiplies points by it, getRedeemablePoints divides by it, and the request builders send
     * it, falling back to 0.0 when null.
     */
    var _pointRate: Double? = 0.0
    /**
     * Taken from the first property's redeemCurrencyConversionRate. Points convert to property
     * currency as points × _pointRate ÷ this rate; getReedemAmount force-unwraps it, so it must be
     * set before points are redeemed.
     */
    var _currencyConversionRate: Double? = 0.0
    var sliderAmountredeemed: String = "0"
    /**
     * Points behind sliderAmountredeemed, as text. getReedemAmount writes it together with the
     * amount; for long currencies it is lowered so points and a whole-unit amount match.
     */
    var sliderPointsReedemed: String = "0"
    /**
     * The redeemed amount committed to the reservation. handleReedemButton and
     * resetCalculationOnAddOnDeletion copy it from the slider value; resetRedeemedAmount zeroes
     * it.
     */
    var reservationAmountredeemed: String = "0"
    var reservationPointsReedemed: String = "0"
    /**
     * Snapshot of the property-currency total, taxes included, taken in getAddOns before any
     * points or voucher reduce it.
     */
    private var originalBookingDue: String = "0"
    /**
     * Property code sent with add-on, cart, card, configuration and reservation requests. Cart
     * responses overwrite it; the offer date and selected-date helpers use it to find the property
     * in bookingSearchListResponse.
     */
    var selectedPropertyCode: String = ""

    /**
     * Set true by processPropertyList when the chosen property returns no apartments; the search
     * then moves to the property's city. While true, the result count text is blank and the list
     * title uses propertyInfoModel's destination name.
     */
    var isNoRoomAvailableForSelectedProperty: Boolean = false

    /**
     * Declared nullable but created at once. Most readers use safe calls, while
     * getRedeemablePoints force-unwraps it.
     */
    var voucherInfoModel: NativeBookingVoucherViewModel? = NativeBookingVoucherViewModel()

    /**
     * The pref-currency conversion rate of the last processed property, kept as text.
     * parsePriceDistributionResponse multiplies property-currency totals by its parsed value to
     * get pref-currency totals.
     */
    var prefCurrencyConversionRate: String = ""

    /**
     * Replaced as a whole by processGlobalProperties; only the first entry's card list is read
     * here.
     */
    var globalProperties: MutableList<PropertyInfoResponse> = mutableListOf()

    var creditCardList: MutableList<CreditCard> = mutableListOf()
    /**
     * Card types the property accepts. It is filled either from the first global property or by
     * processPropertySupportedCards, and processCreditCards enables a saved card only when its
     * type matches an entry case-insensitively.
     */
    var lstSupportedCreditCards: ArrayList<CardSupported> = arrayListOf()
    var lstCreditCards = arrayListOf<CreditCard>()

    // Guest login when the profile has no e-mail
    fun getLoginType() =
        if (UserInfoSingleTon.getInfo().profile.email.isNullOrEmpty()) Configurations.LoginType.GuestLogin else Configurations.LoginType.RegisteredUser
    /**
     * Recomputed on every read from the profile singleton, so it changes once the profile gains an
     * e-mail. The JvmName keeps this getter's JVM name from clashing with the getLoginType()
     * function above.
     */
    val loginType: Configurations.LoginType @JvmName("loginType") get() = getLoginType()

    /**
     * A plain flag for screens; nothing in this class reads it.
     */
    var isSignInDoneAtNativeBooking: Boolean = false

    /**
     * A null code and an empty code both count as not applied.
     */
    fun isPromoCodeApplied() =
        !selectedPromotionCode.isNullOrEmpty()
    /**
     * Same value as isPromoCodeApplied(); the JvmName gives the getter a JVM name that does not
     * clash with that function.
     */
    val isPromoCodeApplied: Boolean @JvmName("promoCodeApplied") get() = isPromoCodeApplied()

    /**
     * Corporate codes change which rate plans count as NB/NP in setRedeemableAmount, how plans are
     * sorted in processPropertyList, and when card payment becomes optional.
     */
    private fun isCorporateCodeApplied() =
        !selectedCorporateCode.isNullOrEmpty()

    /**
     * True when any one of the promotion, corporate or voucher codes is non-empty. It adds the
     * code-applied tag to the list subtitle and brings in the code support checks in
     * processPropertyList.
     */
    private fun isAnyCodeApplied() =
        isPromoCodeApplied() || isCorporateCodeApplied() || !selectedVoucherCode.isNullOrEmpty()

    /**
     * Set together with isNoRoomAvailableForSelectedProperty when the search falls back from a
     * property to its city; both reset methods clear it.
     */
    var IsProcessPropertyListForSelectedProperty: Boolean = false

    /**
     * Server-supplied consent texts. getPdpaContent uses them when present and otherwise falls
     * back to the HTML built into this class.
     */
    var dataProtectionContent: PersonalDataProtectionContent? = null

    var otherPaymentOption = false

    /**
     * The existing reservation being modified. Its voucher tagging, minimum spend, minimum
     * payment, redeemed points and guest names feed price distribution, redeemable points and the
     * modify request.
     */
    var modifyReservation: ManageReservationOutput? = null

    var isVoucherErrorFromCart = false

    /**
     * Set to the card code each time a reservation request is formed and read by
     * confirmReservationRequestFormation, so confirmation sends whichever channel the most recent
     * formation used.
     */
    var paymentChannel: String = ""

    var isuserReachedToConfirmationNativeBooking = false

    /**
     * Snapshot taken by redeemCalculations of the committed points.
     */
    private var pointBeforeVoucherRedeem: String = "0"
    /**
     * Snapshot taken by redeemCalculations of the committed amount.
     */
    private var amountBeforeVoucherRedeem: String = "0"
    var selectedNoOfChildrenDroid = 0
    var selectedNoOfAdultsDroid: Int = 2
    var selectedNoOfRoomsDroid: Int = 1

    /**
     * Posted from a GlobalScope coroutine in fetchMemberDashboardInfoAndSaveToLocalDB; postValue
     * is used there because setValue may only be called on the main thread.
     */
    private var isLoading = MutableLiveData<Boolean>()
    /**
     * One Gson instance shared by all request builders; a few methods create their own Gson for a
     * single call.
     */
    private var gson = Gson()

    var isFromViewPreviousSelectionFlow = false

    var setDiscoverFragment = 0

    var isFromBookTabCtaClick = false

    var isStaycationDataAvailable = false

    var newRelicNBJourneyType: Configurations.NBJourney? = null
    var isModifyBooking: Boolean = false
    var paymentNotSuccess: Boolean = false
    var selectedCheckInDate: String? = null
    var selectedCheckOutDate: String? = null

    /**
     * Chooses the filter request by destination type: CityDestination sets city,
     * CountryDestaination sets countryCode, and every other value, null included, is sent as a
     * property code. Each branch builds the same member, language and message fields, makes the
     * token from the JSON and the session token, and returns the repository's LiveData.
     */
    fun getFilterListResponse(
        destinationType: Configurations.NativeBookingSearchDestination?,
        destinationValue: String,
        isPreFilter: Boolean = false
    ): MutableLiveData<BookingFilterResponse> {
        val filterResponse: MutableLiveData<BookingFilterResponse>
        when (destinationType) {
            Configurations.NativeBookingSearchDestination.CityDestination -> {
                val requestObject = createBookingFilterCityObject()
                requestObject.city = destinationValue
                // Encoding to UTF-8 and decoding straight back leaves any well-formed string
                // unchanged, so the token is built from the same JSON that gson produces.
                val jsonRequest = String(gson.toJson(requestObject).toByteArray(Charsets.UTF_8), Charsets.UTF_8)
                val jwtToken = JwtToken().getOdxToken(
                    jsonRequest,
                    UserInfoSingleTon.getInfo().token
                )
                filterResponse = OdxRepository.getCityFilterResponse(jwtToken, requestObject)
            }
            Configurations.NativeBookingSearchDestination.CountryDestaination -> {
                val requestObject = createBookingFilterCountryObject()
                requestObject.countryCode = destinationValue
                val jsonRequest = String(gson.toJson(requestObject).toByteArray(Charsets.UTF_8), Charsets.UTF_8)
                val jwtToken = JwtToken().getOdxToken(
                    jsonRequest,
                    UserInfoSingleTon.getInfo().token
                )
                filterResponse = OdxRepository.getCountryFilterResponse(jwtToken, requestObject)
            }
            else -> {
                val requestObject = createBookingFilterPropertyObject()
                requestObject.propertyCode = destinationValue
                val jsonRequest = String(gson.toJson(requestObject).toByteArray(Charsets.UTF_8), Charsets.UTF_8)
                val jwtToken = JwtToken().getOdxToken(
                    jsonRequest,
                    UserInfoSingleTon.getInfo().token
                )
                filterResponse = OdxRepository.getPropertyFilterResponse(jwtToken, requestObject)
            }
        }
        return filterResponse
    }

    /**
     * memberId.toString() turns a null member id into the text "null", while
     * getBookingPropertyList sends an empty string in that case.
     */
    private fun createBookingFilterCityObject(): BookingFilterCityRequest {
        val cityObj = BookingFilterCityRequest();
        cityObj.messageId = Utility.createRandomString()
        cityObj.memberId = UserInfoSingleTon.getInfo().profile.memberId.toString()
        cityObj.language = Utility.userPreferenceLanguage
        return cityObj
    }

    private fun createBookingFilterCountryObject(): BookingFilterCountryRequest {
        val countryObj = BookingFilterCountryRequest();
        countryObj.messageId = Utility.createRandomString()
        countryObj.memberId = UserInfoSingleTon.getInfo().profile.memberId.toString()
        countryObj.language = Utility.userPreferenceLanguage
        return countryObj
    }

    private fun createBookingFilterPropertyObject(): BookingFilterPropertyRequest {
        val propertyObj = BookingFilterPropertyRequest();
        propertyObj.messageId = Utility.createRandomString()
        propertyObj.memberId = UserInfoSingleTon.getInfo().profile.memberId.toString()
        propertyObj.language = Utility.userPreferenceLanguage
        return propertyObj
    }

    /**
     * Returns null for both a null list and an empty one, so callers only need a null check.
     */
    private fun getFirstItem(propertyList: List<BookingPropertyList>?): BookingPropertyList? {
        return if (propertyList.isNullOrEmpty())
            null
        else
            propertyList.get(0)
    }

    /**
     * Prepares the filter screen data and hands it to the model that shows the current results.
     * Outside pre-filter mode with a search result in hand, the first property's rate types become
     * localized rate-type filters, added in the order of the rate types and then reordered.
     * initFilterScreenResponse is called before that step and again afterwards with isPreFilter.
     */
    fun processDestinationFilters(
        bookingFilterResponse: BookingFilterResponse,
        isPreFilter: Boolean = false
    ) {
        bookingFilterResponse.initFilterScreenResponse()

        // Rate types are added only after a search has returned results; pre-filter runs skip this
        // step.
        if (!isPreFilter && apartmentInfoModel.bookingSearchResultResponse != null) {
            val propertyItem =
                getFirstItem(apartmentInfoModel.bookingSearchResultResponse?.propertyList)
            if (propertyItem?.rateType != null) {
                // Each rate type is lowercased with Locale.ROOT and compared with the lowercased
                // localized labels; a match adds the label in its displayed form, and unknown rate
                // types are dropped.
                for (rate in propertyItem.rateType!!) {
                    when (rate.lowercase(Locale.ROOT)) {
                        ASRApplication.applicationContext().getString(R.string.NB_Filter_rate_type_ASR_member_rate)
                            .lowercase(Locale.ROOT) -> {
                            bookingFilterResponse.rateType?.add(ASRApplication.applicationContext().getString(R.string.NB_Filter_rate_type_ASR_member_rate))
                        }

                        ASRApplication.applicationContext().getString(R.string.NB_Filter_rate_type_nonRefundable)
                            .lowercase(Locale.ROOT) -> {
                            bookingFilterResponse.rateType?.add(ASRApplication.applicationContext().getString(R.string.NB_Filter_rate_type_nonRefundable))
                        }

                        ASRApplication.applicationContext().getString(R.string.NB_Filter_rate_type_Free_Cancellation)
                            .lowercase(Locale.ROOT) -> {
                            bookingFilterResponse.rateType?.add(ASRApplication.applicationContext().getString(R.string.NB_Filter_rate_type_Free_Cancellation))
                        }
                    }
                }
            }

            // compareBy with Boolean keys puts false before true, so the member rate comes first,
            // non-refundable second, and everything else keeps its relative order. For example
            // [free cancellation, non-refundable, member rate] becomes [member rate,
            // non-refundable, free cancellation].
            bookingFilterResponse.rateType =
                ArrayList(
                    bookingFilterResponse.rateType?.sortedWith(
                        compareBy(
                            { it != ASRApplication.applicationContext().getString(R.string.NB_Filter_rate_type_ASR_member_rate) },
                            { it != ASRApplication.applicationContext().getString(R.string.NB_Filter_rate_type_nonRefundable) })
                    )
                        ?: emptyList()
                )
        }

        bookingFilterResponse.initFilterScreenResponse(isPreFilter)

        // Property searches show apartments, so their filters go to the apartment model; city and
        // country searches go to the property list model.
        if (selectedDestination?.nativeBookingSearchDestinationType ==
            Configurations.NativeBookingSearchDestination.PropertyDestination
        ) {
            apartmentInfoModel.destinationFilteredList = bookingFilterResponse.filterScreenResponse as Map<Configurations.FilterCategories, List<String>>
        } else {
            propertyInfoModel.destinationFilteredList = bookingFilterResponse.filterScreenResponse as MutableMap<Configurations.FilterCategories, List<String>>
        }
    }

    /**
     * City, country and every code come from the view model's state. Only the message id, member
     * id (empty when null) and language are added before the request is made.
     */
    fun getBookingPropertyList(
        voucherCode: String = "",
        cityCode: String = "",
        countryCode: String = "",
        corporateCode: String = "",
        promotionCode: String = ""
    ): MutableLiveData<BookingPropertyListResponse> {
        // Cleared before every property list request.
        isRateDataAvailable = false
        val selectedDestinationType = propertyInfoModel.selectedDestinationType
        // For a country destination the city is empty and the input goes into country; for any
        // other type, null included, the input is the city. A null input becomes an empty string
        // in either slot.
        val city =
            if (selectedDestinationType == Configurations.NativeBookingSearchDestination.CountryDestaination) "" else selectedDestionationInput
                ?: ""
        val country =
            if (selectedDestinationType == Configurations.NativeBookingSearchDestination.CountryDestaination) selectedDestionationInput
                ?: "" else ""

        val promoCode = selectedPromotionCode
        val corpCode = selectedCorporateCode
        val vouCode = selectedVoucherCode

        val requestObject =
            BookingPropertyListRequest(city, country, promoCode, corpCode, vouCode)
        requestObject.messageId = Utility.createRandomString()
        requestObject.memberId = UserInfoSingleTon.getInfo().profile.memberId ?: ""
        requestObject.language = Utility.userPreferenceLanguage

        val jsonRequest = String(gson.toJson(requestObject).toByteArray(Charsets.UTF_8), Charsets.UTF_8)
        val jwtToken = JwtToken().getOdxToken(jsonRequest, UserInfoSingleTon.getInfo().token)
        return OdxRepository.getBookingPropertyList(jwtToken, requestObject)
    }

    /**
     * Sends a rate search for the given property codes using the current dates, guests and codes.
     * isPropertyList marks whether the results are for the property list or for a single property.
     */
    fun getBookingSearchResult(
        propertyCodes: List<String>?,
        isPropertyList: Boolean
    ): MutableLiveData<BookingPropertyListResponse> {
        // LocalDate.toString gives yyyy-MM-dd, and a null date becomes the text "null".
        val checkInDateFormatted = checkInDate.toString()
        val checkOutDateFormatted = checkoutDate.toString()

        val requestObject = BookingSearchResultRequest(
            checkinDate = checkInDateFormatted,
            checkoutDate = checkOutDateFormatted
        ).apply {
            memberId = UserInfoSingleTon.getInfo().profile.memberId.toString()
            language = Utility.userPreferenceLanguage
            currencyCode = Utility.userPreferenceCurrency
            messageId = Utility.createRandomString()
            isPropertyListing = isPropertyList

            // Rooms and adults are raised to at least 1 and children to at least 0, so 0 adults
            // are sent as 1 and 3 adults stay 3.
            noOfRooms = if (selectedNoOfRooms > 1) selectedNoOfRooms else 1
            noOfAdults = if (selectedNoOfAdults > 1) selectedNoOfAdults else 1
            noOfChildren = if (selectedNoOfChildren > 0) selectedNoOfChildren else 0

            promotionCode = selectedPromotionCode
            corporateCode = selectedCorporateCode
            voucherCode = selectedVoucherCode

            propertyCode = propertyCodes
        }

        val jsonRequest = String(gson.toJson(requestObject).toByteArray(Charsets.UTF_8), Charsets.UTF_8)
        val jwtToken = JwtToken().getOdxToken(jsonRequest, UserInfoSingleTon.getInfo().token)

        // The request JSON is serialized again with a new Gson and written to the log at error
        // level under the tag "V2-Request".
        val serializedJson: String = Gson().toJson(requestObject)
        Log.e("V2-Request", serializedJson)

        return OdxRepository.getBookingSearchResult(jwtToken, requestObject)
    }

    /**
     * Returns the result count line. It is blank while the chosen property has no rooms; a
     * property destination uses the rooms-found text and every other destination the
     * properties-found text, with the count passed as a string.
     */
    fun displaypopertyFoundWithCount(
        context: Context,
        count: Int,
        selectedDestination: Configurations.NativeBookingSearchDestination?
    ): String {
        return when {
            !isNoRoomAvailableForSelectedProperty -> {
                if (selectedDestination == Configurations.NativeBookingSearchDestination.PropertyDestination) {
                    val formatString =
                        context.getString(R.string.NB_Appartment_List_Result_Rooms_found_text)
                    String.format(formatString, count.toString())
                } else {
                    val formatString =
                        context.getString(R.string.NB_Property_Result_properties_found_text)
                    String.format(formatString, count.toString())
                }
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Builds the list title from a destination name and the two stay dates. The name comes from
     * propertyInfoModel while the chosen property had no rooms, otherwise from
     * displayDestinationName.
     */
    fun getDisplayPropertyListPageTitle(context: Activity): String {
        val nameDestination =
            if (isNoRoomAvailableForSelectedProperty) {
                propertyInfoModel.displayDestinationName
            } else {
                displayDestinationName
            }

        // The date pattern is looked up by the user's language in AsrConfig; languages without an
        // entry use "dd MMM". The stored dates are converted from yyyy-MM-dd into that pattern.
        val dateFormat =
            AsrConfig.nativeBookingPropertyResultDates[Utility.userPreferenceLanguage]
                ?: "dd MMM"

        val formatString =
            context.getString(R.string.NB_Property_Result_topbar_destination_dates)
        return String.format(
            formatString, nameDestination,
            DateConversionUtil.convertDate(
                checkInDate.toString(),
                "yyyy-MM-dd",
                dateFormat
            ),
            DateConversionUtil.convertDate(
                checkoutDate.toString(),
                "yyyy-MM-dd",
                dateFormat
            )
        )
    }

    /**
     * Currencies in this list are shown and sent as whole numbers throughout this class: their
     * amounts are truncated, never rounded. A null code is not in the list, so it takes the
     * two-decimal path.
     */
    fun isLongCurrency(currency: String?): Boolean {
        val list = arrayListOf(
            "CLP", "JPY", "KRW", "VND", "IDR", "BIF", "DJF", "GNF",
            "ISF", "KMF", "PYG", "RWF", "UGX", "UYI", "VUV", "XAF", "XOF", "XPF"
        )
        return list.contains(currency)
    }

    /**
     * Prefixes the user's preferred currency. For example "1234.99" in JPY becomes "JPY 1234", and
     * in USD becomes "USD 1,234.99". Text that is not a number throws NumberFormatException.
     */
    fun getAmountStringWithUserCurrency(aAmount: String): String {
        var formattedAmount = ""
        var convAmount = ""
        if (aAmount.isNotEmpty()) {
            val strUserCurrency = Utility.getUserPreferenceCurrency()

            if (isLongCurrency(strUserCurrency)) {
                convAmount = String.format("%d", aAmount.toDouble().toInt())
                formattedAmount = "$strUserCurrency $convAmount"
            } else {
                // "%,-10.2f" adds grouping, rounds to two decimals and left-justifies in a width
                // of 10; trim removes the trailing padding, and separators follow the default
                // locale.
                convAmount = String.format("%,-10.2f", aAmount.toDouble())
                formattedAmount = "$strUserCurrency ${convAmount.trim()}"
            }
        }
        return formattedAmount
    }

    /**
     * Like getAmountStringWithUserCurrency but prefixed with propertyCurrencyCode. A null code is
     * written as "null" by toString() and is not a long currency.
     */
    fun getAmountStringWithPropertyCurrency(aAmount: String): String {
        var formattedAmount = ""
        var convAmount = ""
        if (aAmount.isNotEmpty()) {
            val currencyCode = propertyCurrencyCode.toString()
            if (isLongCurrency(currencyCode)) {
                // For a long property currency the whole-number text goes through getAmountString,
                // which picks its format from the user's preferred currency. With property JPY and
                // user USD, "1234.7" becomes "1234" and then "JPY 1,234.00".
                convAmount = String.format("%d", aAmount.toDouble().toInt())
                formattedAmount = "$currencyCode ${getAmountString(convAmount)}"
            } else {
                convAmount = String.format("%,-10.2f", aAmount.toDouble())
                formattedAmount = "$currencyCode ${convAmount.trim()}"
            }
        }
        return formattedAmount
    }

    /**
     * DecimalFormat's default rounding is HALF_EVEN, so 1234.5 becomes "1,234" and 1235.5 becomes
     * "1,236"; used for earned points.
     */
    private fun formatPrice(price: Double): String {
        val formatter = DecimalFormat("#,###,###")
        return formatter.format(price)
    }

    /**
     * Formats an amount without a currency prefix, using the long-currency rules of the given
     * currency. An empty input returns an empty string.
     */
    fun getAmountString(aAmount: String, currency: String = ""): String {
        var formattedAmount = ""
        var convAmount = ""
        if (aAmount.isNotEmpty()) {
            // Falls back to the user's preferred currency when none is given
            val currencyCode = if (currency.isEmpty()) Utility.getUserPreferenceCurrency() else currency

            // Long currencies truncate: "1500.9" becomes "1500". Other currencies give two
            // decimals with grouping: "1500.9" becomes "1,500.90".
            if (isLongCurrency(currencyCode)) {
                convAmount = String.format(
                    "%d",  aAmount.toDouble().toInt()
                )
                formattedAmount = convAmount
            } else {
                ASRLoger.writeLine(Log.INFO, "aAmount.toDouble()", aAmount)
                convAmount = String.format("%,-10.2f",  aAmount.toDouble())
                formattedAmount = convAmount.trim()
            }
        }
        return formattedAmount
    }

    /**
     * Builds the summary "rooms, adults, children, code applied", using singular or plural labels
     * for counts of 1 and greater than 1. For 1 room, 2 adults, no children and no codes it reads
     * "1 Room, 2 Adults" in the localized labels. A count of 0 leaves that part out.
     */
    fun getDisplayPropertyListPageSubTitle(context: Activity) : String {
        var strTopLeftTextFieldSummary = ""

        if (selectedNoOfRooms > 0) {
            strTopLeftTextFieldSummary = "" + if (selectedNoOfRooms == 1) {
                "$selectedNoOfRooms " + context.getString(R.string.NB_Property_Result_TopBar_Room)
            } else {
                "$selectedNoOfRooms " + context.getString(R.string.NB_Property_Result_TopBar_Rooms)
            }
        }
        if (selectedNoOfAdults > 0) {
            strTopLeftTextFieldSummary += ", $selectedNoOfAdults " + context.getString(if (selectedNoOfAdults == 1) R.string.NB_Property_Result_TopBar_Adult else R.string.NB_Property_Result_TopBar_Adults)
        }
        if (selectedNoOfChildren > 0) {
            strTopLeftTextFieldSummary += if (selectedNoOfChildren == 1) {
                ", $selectedNoOfChildren " + context.getString(R.string.NB_Property_Result_TopBar_Child)

            } else {
                ", $selectedNoOfChildren " + context.getString(R.string.NB_Property_Result_TopBar_Children)
            }
        }
        // Any of the promotion, corporate or voucher codes adds the code-applied label.
        if (isAnyCodeApplied()) {
            strTopLeftTextFieldSummary += ", " + context.getString(R.string.NB_Property_Result_TopBar_Code_Applied)
        }
        return strTopLeftTextFieldSummary
    }

    /**
     * Chooses the message shown above the room list. With no code applied, the checks are
     * no-rooms-for-property, negative rate, then minimum stay. With a code, an invalid code wins,
     * then a negative rate, then minimum stay. Any exception, such as a non-numeric
     * minLengthOfStay or a null date, is traced and the result is an empty string.
     */
    fun getPropertyListErrorMsgs(isCodeValid: Boolean,
                                         isRateNegative: Boolean,
                                         isNoRoomsAvailableForSelectedProperty:Boolean = false,
                                         minLengthOfStay: String = "", context: Context): String {
        try {
            val skipRateChecks: Boolean
            // No promotion, corporate or voucher code: only property, availability and stay-length
            // messages apply here.
            if (!isPromoCodeApplied() && !isCorporateCodeApplied() && selectedVoucherCode.isNullOrEmpty()) {
                return if (isNoRoomsAvailableForSelectedProperty) {
                    context.getString(R.string.NB_Property_List_no_available_apartment_or_room_for_selected_property)
                } else if (isRateNegative && !isNoRoomsAvailableForSelectedProperty) {
                    context.getString(R.string.NB_Property_Result_No_Rooms_text)
                } else if (!isRateNegative && minLengthOfStay.isNotEmpty() && ChronoUnit.DAYS.between(checkInDate, checkoutDate) < minLengthOfStay.toInt()) {
                    String.format(
                        context.getString(R.string.NB_Property_Result_Minimum_stay_required_text),
                        minLengthOfStay
                    )
                } else {
                    ""
                }
            }
            // A code the property does not accept takes priority over every rate message.
            if (!isCodeValid) {
                return context.getString(R.string.NB_Property_List_Valid_Promo_or_corporate_code_Note_configured_for_Property)
            }
            // True only when no promotion code and no voucher code is set, which at this point
            // means a corporate code alone.
            skipRateChecks = !isPromoCodeApplied() && selectedVoucherCode.isNullOrEmpty()
            // With a promotion or voucher code, a negative rate means the code is accepted but has
            // no inventory; a corporate code alone with a negative rate gets the plain no-rooms
            // text.
            return if (!skipRateChecks && isRateNegative) {
                context.getString(R.string.NB_Property_List_Valid_Promo_or_corporate_code_but_no_inventry)
            } else if (isCorporateCodeApplied() && isRateNegative) {
                context.getString(R.string.NB_Property_Result_No_Rooms_text)
            } else if (!isRateNegative && minLengthOfStay.isNotEmpty() && ChronoUnit.DAYS.between(checkInDate, checkoutDate) < minLengthOfStay.toInt()) {
                String.format(
                    context.getString(R.string.NB_Property_Result_Minimum_stay_required_text),
                    minLengthOfStay
                )
            } else {
                ""
            }
        } catch (e: Exception) {
            GuestAnalyticsHelper.traceCrashes(e, hashMapOf("Method Name" to "getPropertyListErrorMsgs"))
        }
        return ""
    }

    /**
     * The code type is sent as the lowercased enum name together with the code value.
     */
    fun checkCodePrefix(codeType: Configurations.NativeBookingCodeType, codeValue: String) : MutableLiveData<NativeBookingCheckCodePrefixResponse>{
        val nativeBookingCheckCodePrefixRequest = NativeBookingCheckCodePrefixRequest().apply {
            memberId = UserInfoSingleTon.getInfo().profile.memberId.toString()
            this.codeType = codeType.toString().lowercase()
            this.codeValue = codeValue
            messageId = Utility.createRandomString()
        }
        val jsonResult = gson.toJson(nativeBookingCheckCodePrefixRequest)
        // Round-trip the JSON through UTF-8 before signing it
        val utf8Json = String(jsonResult.toByteArray(Charsets.UTF_8), Charsets.UTF_8)
        val payload = JwtToken().getOdxToken(utf8Json, UserInfoSingleTon.getInfo().token)
        return  OdxRepository.checkCodePrefix(payload, nativeBookingCheckCodePrefixRequest)
    }

    /**
     * Parses a date with the given pattern, yyyy-MM-dd by default, using a locale picked from the
     * current culture's display name. Culture names not listed use "en-US". Every branch reassigns
     * the result, so the initial LocalDate.now() is never returned, and text that does not match
     * throws DateTimeParseException.
     */
    @SuppressLint("NewApi")
    fun getDateTimeFromFormattedString(date: String, dateFormat: String = "yyyy-MM-dd"): LocalDate {
        var myCalendar = LocalDate.now()
        // Runs before CultureInfo is read so the switch sees the current culture.
        CommonUtility.SetCultureInfo()
        when(CommonUtility.CultureInfo.displayName){
            "fr-FR" -> {
                val sdf = DateTimeFormatter.ofPattern(dateFormat, Locale("fr-FR"))
                myCalendar = LocalDate.parse(date, sdf)
            }
            "ja-JP" -> {
                val sdf = DateTimeFormatter.ofPattern(dateFormat, Locale("ja-JP"))
                myCalendar = LocalDate.parse(date, sdf)
            }
            "id-ID" -> {
                val sdf = DateTimeFormatter.ofPattern(dateFormat, Locale("id-ID"))
                myCalendar = LocalDate.parse(date, sdf)
            }
            "ko-KR" -> {
                val sdf = DateTimeFormatter.ofPattern(dateFormat, Locale("ko-KR"))
                myCalendar = LocalDate.parse(date, sdf)
            }
            "zh-CN" -> {
                val sdf = DateTimeFormatter.ofPattern(dateFormat, Locale("zh-CN"))
                myCalendar = LocalDate.parse(date, sdf)
            }
            else -> {
                val sdf = DateTimeFormatter.ofPattern(dateFormat, Locale("en-US"))
                myCalendar = LocalDate.parse(date, sdf)
            }
        }
        return myCalendar
    }

    /**
     * Requests the rooms and rates of one property. Before sending, it clears the room selection
     * on the apartment model, so whatever was selected is lost on every call. The flags and retry
     * values in the parameter list are not read here.
     */
    fun getApartmentList(
        isNoRateAvailable: Boolean = false,
        isFromBookingCart: Boolean = false,
        isFromSearchAll: Boolean = false,
        manageReservationNegativeRate: Boolean = false,
        retryCount: Int = 0,
        context: Context,
        propertyCode: String = ""
    ): MutableLiveData<BookingPropertyListResponse> {
        // Announcement and join/guest choices are reset on each room search.
        apartmentInfoModel.canShowAnnouncement = false
        apartmentInfoModel.isJoinAndBook = false
        apartmentInfoModel.isContinueAsGuest = false

        // Unlike getBookingSearchResult, this request always asks for one room; adults are raised
        // to at least 1 and children to at least 0.
        val request = BookingSearchResultRequest().apply {
            memberId = UserInfoSingleTon.info.profile.memberId.toString()
            language = Utility.userPreferenceLanguage
            currencyCode = Utility.userPreferenceCurrency
            checkinDate = checkInDate?.toString()
            isPropertyListing = false
            messageId = Utility.createRandomString()
            // Qualified with this@NativeBookingViewModel because inside apply the bare name would
            // refer to the request's own checkoutDate.
            checkoutDate = this@NativeBookingViewModel.checkoutDate.toString()
            noOfRooms = 1
            noOfAdults = if (selectedNoOfAdults <= 1) 1 else selectedNoOfAdults
            noOfChildren = if (selectedNoOfChildren <= 0) 0 else selectedNoOfChildren

            promotionCode = selectedPromotionCode
            corporateCode = selectedCorporateCode
            voucherCode = selectedVoucherCode

            // An empty propertyCode argument falls back to the selected property's code.
            if(propertyCode.isEmpty()) {
                this.propertyCode = listOf(selectedProperty?.propertyCode) as List<String>
            }
            else{
                this.propertyCode = listOf(propertyCode)
            }
            // Fresh lists and a zero total make the room screen start with nothing selected; the
            // selected-count label is rebuilt with 0.
            apartmentInfoModel.viewSelectedRooms = ArrayList<Pair<Apartments, RatePlan>>()
            apartmentInfoModel.displaySelectedRoomsList = ArrayList<Pair<Apartments, RatePlan>>()
            apartmentInfoModel.filteredApartmentsList = ArrayList<Apartments>()
            apartmentInfoModel.totalAmountPropertyCurrency = "0"
            apartmentInfoModel.noOfRoomSelected =
                context.getString(R.string.NB_Appartment_List_selected_rates_count)
                    .format(0)

            // The isInitialized check avoids reading the lateinit offer before it is set. In an
            // offer journey the offer's promotion code replaces selectedPromotionCode in this
            // request.
            if (this@NativeBookingViewModel::asrOffer.isInitialized && NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromOffers) {
                isOfferBooking = true
                displayToChannel = asrOffer!!.displayToChannel
                promotionCode = asrOffer!!.promotionCode
            }
            // Modify journeys mark the request with isModifyJourney, and also with isOfferBooking
            // when the original booking journey is "offer" in any case.
            if (NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromManageReservation) {
                // The voucher code is dropped when a promotion or corporate code is also set
                if (!selectedVoucherCode.isNullOrEmpty()&&(!selectedPromotionCode.isNullOrEmpty()||!selectedCorporateCode.isNullOrEmpty()))
                {
                    // Only the request's voucher code is blanked; selectedVoucherCode itself is
                    // left as it was.
                    voucherCode=""
                }

                if ((modifyReservation?.bookingJourney?.lowercase())=="offer"){
                    isOfferBooking= true
                }
                isModifyJourney = true
            }
        }

        // The token is built from the JSON after every adjustment above, so it covers the request
        // exactly as sent.
        val requestString = String(gson.toJson(request).toByteArray(Charsets.UTF_8), Charsets.UTF_8)
        val jwtToken = JwtToken().getOdxToken(requestString, UserInfoSingleTon.info.token)
        return OdxRepository.getBookingSearchResult(jwtToken, request)
    }

    /**
     * Requests add-ons for the selected rate plans and resets the payment figures to the stay
     * total before any add-ons, points or voucher are applied. setRedeemableAmount runs last
     * because it reads the total written here.
     */
    fun getAddOns(): MutableLiveData<NativeBookingAddOnsResponse> {
        // The old add-on response is discarded before the new request goes out.
        addOnsInfoModel.nativeBookingAddOnsResponse = NativeBookingAddOnsResponse()

        val request = NativeBookingAddOnsRequest().apply {
            memberId = UserInfoSingleTon.info.profile.memberId.toString()
            language = Utility.userPreferenceLanguage
            currencyCode = Utility.userPreferenceCurrency
            propertyCode = selectedPropertyCode
            messageId = Utility.createRandomString()
            checkinDate = checkInDate.toString()
            checkOutDate = checkoutDate.toString()
            noOfadults = if (selectedNoOfAdults <= 1) 1 else selectedNoOfAdults
            noOfChildren = if (selectedNoOfChildren <= 0) 0 else selectedNoOfChildren
            // One rate plan code per selected room, in the order of displaySelectedRoomsList.
            ratePlanCodes = apartmentInfoModel.displaySelectedRoomsList?.map {
                it.second.ratePlanCode
            } as List<String>?
        }

        // Stay total plus tax, both parsed from text: "200.0" and "20.0" give "220.0". Non-numeric
        // text throws NumberFormatException.
        paymentInfoViewModel.totalPropertyCurrencyAmount =
            apartmentInfoModel.totalAmountPropertyCurrency.toDouble()
                .plus(apartmentInfoModel.totalTaxPropertyCurrency.toDouble()).toString()

        // Kept as the before-redemption total; later steps change totalPropertyCurrencyAmount.
        paymentInfoViewModel.totalPropertyCurrencyAmountWithOutRedemption =
            paymentInfoViewModel.totalPropertyCurrencyAmount
        // Nothing is redeemed yet, so the due amount is the whole total.
        paymentInfoViewModel.amountRedeemedDisplay = getAmountStringWithPropertyCurrency("0.00")
        paymentInfoViewModel.amountDueDisplay =
            getAmountStringWithPropertyCurrency(paymentInfoViewModel.totalPropertyCurrencyAmount)
        // The add-on part of the NB/NP charges starts at zero until add-ons are chosen.
        addOnsInfoModel.totalNpNbAddOnsAmountPropertyCurrency = 0.00
        paymentInfoViewModel.displayTotalEarnedPoints = ""
        // Snapshot of the due amount before points or vouchers.
        originalBookingDue = paymentInfoViewModel.totalPropertyCurrencyAmount
        apartmentInfoModel.isCCOptionalPayment = false
        // With a corporate code, card payment is optional only when every selected room's payment
        // type is CCOptional, compared case-insensitively; one non-optional room keeps it
        // required.
        if (isCorporateCodeApplied()) {
            // Payment is optional only when every selected room has a CC-optional rate plan
            val ccOptionalRooms = apartmentInfoModel.viewSelectedRooms?.filter {
                    it.second?.ratePlanPaymentType.equals(
                        Configurations.NativeBookingRoomPaymentType.CCOptional.toString(),
                        ignoreCase = true
                    )
                }
            if (ccOptionalRooms != null && ccOptionalRooms.size == apartmentInfoModel.viewSelectedRooms?.size) {
                apartmentInfoModel.isCCOptionalPayment = true
            }

        }
        // Must follow the totals above, since it subtracts from totalPropertyCurrencyAmount.
        setRedeemableAmount()
        val requestString =
            String(
                gson.toJson(request).toByteArray(
                    Charsets.UTF_8
                ), Charsets.UTF_8
            )
        val jwtToken = JwtToken().getOdxToken(
            requestString,
            UserInfoSingleTon.info.token
        )
        return OdxRepository.getNativeBookingAddOns(jwtToken, request)
    }

    /**
     * Asks for trip products in the destination city and stores whether the first result reports a
     * status. The city argument wins; without it, the selected destination's city is used, then
     * its property name.
     */
    fun getTripResponse(city:String?){
        // The language "ja" is sent as "jp"; all others are sent lowercased.
        val language = if(Utility.userPreferenceLanguage.lowercase()=="ja") {
           "jp"
        } else{
            Utility.userPreferenceLanguage.lowercase()
        }
        // Without a city, fall back to the selected destination's city or property name
        var cityName:String? = city
        cityName = if(cityName.isNullOrEmpty()){
            val CItyName = selectedDestination?.bookingSearchPropertyList?.city
            if(CItyName.isNullOrEmpty()){
                selectedDestination?.bookingSearchPropertyList?.propertyName
            }
            else{
                selectedDestination?.bookingSearchPropertyList?.city
            }
        }
        else{
            cityName
        }
        // The name "singapore" in any case is sent as a COUNTRY destination; every other name as a
        // CITY.
        val destType = if(cityName.equals("singapore",true)){
            "COUNTRY"
        }
        else{
            "CITY"
        }
        val request = GetTripPropertyRequest(
            currency = propertyCurrencyCode,
            destinations = listOf(
                GetTripPropertyRequest.Destination(
                    destinationName = cityName,
                    destinationType =destType
                )
            ),
            geoLocationCurrency = "AUD",
            language = language,
            memberId = UserInfoSingleTon.info.profile.memberId,
            messageId = Utility.createRandomString(),
            sortOrder = "DEFAULT"
        )
        // viewModelScope cancels this call when the view model is cleared.
        viewModelScope.launch {
            try {
                val response =
                    odxInterface.getTripProductList(
                        jwt = getTokenResponseByByteHex(request),
                        contentType = CONTENT_TYPE,
                        request = request
                    )
                // firstOrNull gives false for an empty response.
                tripStatus = response.firstOrNull()?.status ?: false

            } catch (e: Exception) {
                // Errors go to parseErrorResponse and tripStatus keeps its previous value.
                parseErrorResponse(e)
            }
        }
    }

    /**
     * Spreads the add-on response across the selected rooms. Airport transfers are first merged
     * into one grouped add-on; then every room gets the add-ons without a rate plan code plus
     * those for its own rate plan. In a modify journey the add-ons already booked are marked
     * selected or inserted. Finally prices are formatted and each room's list is sorted by title.
     * Nothing happens when the response has no add-ons.
     */
    fun parseAddonsResponse(context: Context, nativeBookingViewModel: NativeBookingViewModel) {
        if (addOnsInfoModel.nativeBookingAddOnsResponse?.addOnList.isNullOrEmpty().not()) {
            // Reset here and set again below when any selected room is Prepaid.
            apartmentInfoModel.isRatePlanPaymentTypePrepaid = false
            addOnsInfoModel.noOfAddOnsSelected = String.format(context.getString(R.string.NB_AddOns_total_selected_addons_count), 0)
            // Sum of the selected rooms' pref-currency taxes, with null counted as 0, plus the
            // apartment total: taxes 10 and 12 with a total of "300" give "322.0".
            addOnsInfoModel.selectedRoomsTotalAmount = (((apartmentInfoModel.displaySelectedRoomsList?.sumOf { it.second.totalTaxPrefCurrency?.toDouble() ?: 0.0 } ?: 0.0) + apartmentInfoModel.totalAmount.toDouble()).toString())
            addOnsInfoModel.totalAddOnsAmount = 0.0
            addOnsInfoModel.totalAddOnsAmountPropertyCurrency = 0.0
            addOnsInfoModel.displayTotalAmountForAddOnsWithCurrency = Utility.getUserPreferenceCurrency() + 0
            var lAirportTransferAddonList: List<AddOnList>? = null
            // Airport transfer options are the add-ons with a non-empty grouping key.
            lAirportTransferAddonList = addOnsInfoModel.nativeBookingAddOnsResponse?.addOnList?.filter { it.airportTransferGroupingKey.isNotEmpty() }?.toList()
            if (lAirportTransferAddonList.isNullOrEmpty().not()) {
                // Collapse all airport transfer add-ons into the first one, grouped by their grouping key
                val lGroupingList: List<Pair<String, List<AddOnList>>> = lAirportTransferAddonList!!.filter { it.airportTransferGroupingKey.isNotEmpty() }
                        .groupBy { it.airportTransferGroupingKey }.toList()
                // All keyed add-ons are removed from the response, and the first one is put back
                // holding every group, so the list shows a single airport transfer entry.
                addOnsInfoModel.nativeBookingAddOnsResponse?.addOnList?.removeAll { it.airportTransferGroupingKey.isNotEmpty() }
                for (lPair in lGroupingList) {
                    // One GroupedAddOnList per key, each built from Utility.createCopyOfObject of
                    // the group. For options A and B under key X and C under key Y, A ends up with
                    // groups (X: A, B) and (Y: C).
                    lAirportTransferAddonList[0].airportTransfer.add(GroupedAddOnList(lPair.first, Utility.createCopyOfObject(lPair.second)))
                }
                addOnsInfoModel.nativeBookingAddOnsResponse?.addOnList?.add(lAirportTransferAddonList[0])
            }
            // Add-ons with no rate plan code go to every room.
            val lChildAddonList: List<AddOnList>? = addOnsInfoModel.nativeBookingAddOnsResponse?.addOnList?.filter { it.ratePlanCode.isNullOrEmpty() }?.toList()
            var lCount = 1
            // Rooms are numbered from 1 in list order, and each room's add-on list is rebuilt from
            // scratch.
            for (lPair in apartmentInfoModel.displaySelectedRoomsList!!) {
                lPair.second.addOnList = arrayListOf()
                lPair.second.selectedRoomIndex = lCount
                lPair.second.selectedRoomNumber = String.format(context.getString(R.string.NB_Property_Result_TopBar_Room), lPair.second.selectedRoomIndex)
                lCount++
                if (lPair.second.ratePlanPaymentType.equals(Configurations.NativeBookingRatePlanPaymentType.Prepaid.toString(), true)){
                    apartmentInfoModel.isRatePlanPaymentTypePrepaid = true
                }
                // Add-ons whose rate plan code equals this room's rate plan code.
                val lAddonList: List<AddOnList>? = addOnsInfoModel.nativeBookingAddOnsResponse?.addOnList?.filter { it.ratePlanCode.isNullOrEmpty().not() && it.ratePlanCode == lPair.second.ratePlanCode }
                if (lChildAddonList != null) {
                    for (lAddOnList in lChildAddonList) {
                        if (lAddOnList.airportTransferGroupingKey.isNotEmpty()) {
                            if (lAddOnList.airportTransfer.isNotEmpty()) {
                                for (lList in lAddOnList.airportTransfer) {
                                    lList.value?.forEach { lAddOnList ->
                                        lAddOnList.displayTotalPricePrefCurr = getAmountStringWithUserCurrency(lAddOnList.totalPricePrefCurr.toString())
                                        lAddOnList.displayChildTotalPricePrefCurr = getAmountStringWithUserCurrency(lAddOnList.totalChildPricePrefCurr.toString())
                                    }
                                }
                            }

                            // Both branches add the result of Utility.createCopyOfAddon, never the
                            // response object itself.
                            lPair.second.addOnList!!.add(Utility.createCopyOfAddon(lAddOnList))
                        } else {
                            lPair.second.addOnList!!.add(Utility.createCopyOfAddon(lAddOnList))
                        }
                    }
                }

                if (lAddonList != null) {
                    for (lAddOnList in lAddonList!!) {
                        if (lAddOnList.airportTransferGroupingKey.isNotEmpty()) {
                            if (lAddOnList.airportTransfer.isNotEmpty()) {
                                // Before formatting, the room's transfer groups are replaced by
                                // the result of Utility.createCopyOfObjectGrouped.
                                lAddOnList.airportTransfer = Utility.createCopyOfObjectGrouped(lAddOnList.airportTransfer)
                                for (lList in lAddOnList.airportTransfer) {
                                    lList.value?.forEach { lAddOnList ->
                                        lAddOnList.displayTotalPricePrefCurr = getAmountStringWithUserCurrency(lAddOnList.totalPricePrefCurr.toString())
                                        lAddOnList.displayChildTotalPricePrefCurr = getAmountStringWithUserCurrency(lAddOnList.totalChildPricePrefCurr.toString())
                                    }
                                }
                            }
                            lPair.second.addOnList!!.add(Utility.createCopyOfAddon(lAddOnList))
                        } else {
                            lPair.second.addOnList!!.add(Utility.createCopyOfAddon(lAddOnList))
                        }
                    }
                }

                // Reapplies the add-ons of the reservation being modified to this room.
                if (NBJourneyType==Configurations.NativeBookingJourneyType.BookingFromManageReservation && modifyReservation?.displayAddOnOutputList!=null){
                    for (l in modifyReservation?.displayAddOnOutputList!!) {
                        // Service codes containing "1W" or "2W" are handled as airport transfers:
                        // every add-on in the room that has transfer groups is marked selected and
                        // updated from the booked one, and if none has groups the booked one is
                        // inserted.
                        if (l.serviceInventoryCode?.contains("1W") == true || l.serviceInventoryCode?.contains("2W") == true) {
                            var isAirportTransfer = true
                            for (addon in lPair.second.addOnList!!) {
                                if (addon.airportTransfer.isNotEmpty()) {
                                    addon.isAddOnSelected = true
                                    addOnsInfoModel.modifyAddOnValue(addon, l, nativeBookingViewModel)
                                    isAirportTransfer=false
                                }
                            }
                            if (isAirportTransfer){
                                addOnsInfoModel.insertAddOn(lPair.second.addOnList, l, nativeBookingViewModel)
                            }

                        } else {
                            // Other booked add-ons are matched by service inventory code, ignoring
                            // case; a match is selected and updated, and a miss is inserted.
                            val lAddonItem = lPair.second.addOnList?.firstOrNull { it.serviceInventoryCode.equals(l.serviceInventoryCode, true) }
                            if (lAddonItem != null) {
                                lAddonItem.isAddOnSelected = true
                                addOnsInfoModel.modifyAddOnValue(lAddonItem, l, nativeBookingViewModel)

                            } else addOnsInfoModel.insertAddOn(lPair.second.addOnList, l, nativeBookingViewModel)
                        }
                    }
                }


                // Fills the display fields of every add-on in the room: occupancy and apartment
                // name from the room, the title (or, for transfers, the category) as display
                // title, and the description (or, for transfers, a text with the number of
                // groups).
                lPair.second.addOnList = lPair.second.addOnList?.map {
                    it.also { addonList ->
                        addonList.maxOccupancyInRoom = lPair.first.maxOccupancy.toString()
                        addonList.selectedApartmentName = lPair.first.apartmentName.toString()
                        addonList.displayTitle = if (it.airportTransferGroupingKey.isEmpty()) it.title else it.category
                        addonList.displayDescription = if (it.airportTransferGroupingKey.isEmpty()) it.description else String.format(context.getString(R.string.NB_AddOns_airport_transfer_item_description), it.airportTransfer.size)
                        if (addonList.airportTransferGroupingKey.isNotEmpty()) {
                            for (list in addonList.airportTransfer) {
                                list.value?.forEach { lAddonList ->
                                    lAddonList.displayTotalPricePrefCurr = getAmountStringWithUserCurrency(lAddonList.totalPricePrefCurr.toString())
                                    lAddonList.displayChildTotalPricePrefCurr = getAmountStringWithUserCurrency(lAddonList.totalChildPricePrefCurr.toString())
                                }
                            }

                        } else {
                            it.displayTotalPricePrefCurr = getAmountStringWithUserCurrency(it.totalPricePrefCurr.toString())
                            it.displayChildTotalPricePrefCurr = getAmountStringWithUserCurrency(it.totalChildPricePrefCurr.toString())
                        }
                        // Each price figure is formatted with getAmountString, so long currencies
                        // show whole numbers.
                        addonList.addOnPrice?.forEach { lAddOnPrice ->
                            lAddOnPrice.basePrice?.let {
                                it.displayAmountAfterTax = getAmountString(it.amountAfterTax.toString())
                                it.displayAmountBeforeTax = getAmountString(it.amountBeforeTax.toString())
                                it.displayAmountAfterTaxPrefCurr = getAmountString(it.amountAfterTaxPrefCurr.toString())
                                it.displayAmountBeforeTaxPrefCurr = getAmountString(it.amountBeforeTaxPrefCurr.toString())
                            }
                            lAddOnPrice.additionalGuestAmountList?.forEach { guestAmount ->
                                guestAmount.additionalGuestAmount?.displayAmountAfterTax = getAmountString(guestAmount.additionalGuestAmount?.amountAfterTax.toString())
                                guestAmount.additionalGuestAmount?.displayAmountBeforeTax = getAmountString(guestAmount.additionalGuestAmount?.amountBeforeTax.toString())
                                guestAmount.additionalGuestAmount?.displayAmountAfterTaxPrefCurr = getAmountString(guestAmount.additionalGuestAmount?.amountAfterTaxPrefCurr.toString())
                                guestAmount.additionalGuestAmount?.displayAmountBeforeTaxPrefCurr = getAmountString(guestAmount.additionalGuestAmount?.amountBeforeTaxPrefCurr.toString())
                            }
                        }
                    }
                }?.sortedBy { it.displayTitle }?.toMutableList()
            }
        }
    }

    // Works out the points-redeemable charges in property currency from the selected rooms,
    // the add-ons and the selected voucher.
    private fun setRedeemableAmount() {

        // NB/NP counting below compares matches against this size; a null list makes the
        // comparison false.
        val selectedRooms = apartmentInfoModel.viewSelectedRooms
        val roomCount: Int? = selectedRooms?.size
        val data = apartmentInfoModel.bookingSearchResultResponse
        val property = data?.propertyList?.firstOrNull()
        // Forced unwrap: a search result without a first property, or with a null
        // asrParticipating, throws here.
        val isASR = property?.asrParticipating!!

        // Decides whether every selected rate is NB/NP. Non-participating properties, and
        // corporate codes on properties that are neither PASR nor CASR, count as all NB/NP;
        // otherwise selected rooms are counted.
        when {
            !isASR -> {
                apartmentInfoModel.isAllSelectedRatesNPNB = true
            }

            isCorporateCodeApplied() && !property.isPASR && !property.isCASR -> {
                apartmentInfoModel.isAllSelectedRatesNPNB = true
            }

            // Corporate code on a PASR-only property: a room counts when its identifier is NB or
            // NP, or its template is COBE, all compared case-insensitively.
            isCorporateCodeApplied() && property.isPASR && !property.isCASR -> {

                var selectedNPNBRoomsCount = 0

                apartmentInfoModel.viewSelectedRooms?.forEach { room ->
                    if (!room.second?.ratePlanIdentifier.isNullOrEmpty()) {

                        if (room.second?.ratePlanIdentifier.equals(
                                Configurations.NativeBookingRoomRatePlanType.NB.toString(),
                                true
                            ) ||
                            room.second?.ratePlanIdentifier.equals(
                                Configurations.NativeBookingRoomRatePlanType.NP.toString(),
                                true
                            ) ||
                            room.second?.ratePlanTemplate.equals(
                                "COBE",
                                true
                            )
                        ) {
                            selectedNPNBRoomsCount++
                        }
                    }
                }
                // For example 3 selected rooms with 2 NB and 1 other plan give false.
                apartmentInfoModel.isAllSelectedRatesNPNB = selectedNPNBRoomsCount == roomCount
            }

            else -> {

                var selectedNPNBRoomsCount = 0

                apartmentInfoModel.viewSelectedRooms?.forEach { room ->
                    if (!room.second?.ratePlanIdentifier.isNullOrEmpty()) {

                        if (room.second?.ratePlanIdentifier.equals(
                                Configurations.NativeBookingRoomRatePlanType.NB.toString(),
                                true
                            ) ||
                            room.second?.ratePlanIdentifier.equals(
                                Configurations.NativeBookingRoomRatePlanType.NP.toString(),
                                true
                            )
                        ) {
                            selectedNPNBRoomsCount++
                        }
                    }
                }
                // Here only NB and NP identifiers count; the COBE template does not.
                apartmentInfoModel.isAllSelectedRatesNPNB = selectedNPNBRoomsCount == roomCount
            }
        }

        // When every rate is NB/NP, nothing can be paid with points.
        if (apartmentInfoModel.isAllSelectedRatesNPNB) {
            paymentInfoViewModel.totalPointsRedeemableChargesPropertyCurrency = "0.00"
        } else {

            // A selected voucher without an error changes how the redeemable charges are worked
            // out.
            if (voucherInfoModel?.selectedVoucher != null && voucherInfoModel?.selectedVoucher?.isVocherError == false) {
                // Free-stay and package vouchers compare room totals before and after the voucher.
                if (voucherInfoModel?.selectedVoucher?.category.equals(
                        "free-stay",
                        true
                    ) ||
                    voucherInfoModel?.selectedVoucher?.category.equals(
                        "package",
                        true
                    )
                ) {
                    // free-stay and package vouchers: totals come from the full and the voucher-applied room rates

                    if (apartmentInfoModel.viewSelectedRooms?.isNotEmpty() == true) {
                        // Stay rate plus tax of all selected rooms, without the voucher; nulls
                        // count as 0.
                        val selectedRoomsRate = apartmentInfoModel.viewSelectedRooms
                            ?.sumOf {
                                (it.second?.totalStayRate?.toDouble() ?: 0.0) +
                                    (it.second?.totalTax?.toDouble() ?: 0.0)
                            }
                        val selectedRoomsRateAfterVoucherApplied = apartmentInfoModel.viewSelectedRooms
                            ?.sumOf {
                                (it.second?.totalStayRateAfterVoucherApplied?.toDouble() ?: 0.0) +
                                    (it.second?.totalTaxAfterVoucherApplied?.toDouble() ?: 0.0)
                            }
                        // Only when the first selected room is Prepaid does the payable amount
                        // become the after-voucher total plus add-ons.
                        if (apartmentInfoModel.viewSelectedRooms?.firstOrNull()?.second?.ratePlanPaymentType.equals(
                                Configurations.NativeBookingRoomPaymentType.Prepaid.toString(),
                                true
                            ) &&
                            selectedRoomsRateAfterVoucherApplied != null
                        ) {

                            paymentInfoViewModel.totalPayableAmountPropertyCurrency = (selectedRoomsRateAfterVoucherApplied +
                                    (addOnsInfoModel.totalAddOnsAmountPropertyCurrency ?: 0.0)).toString()
                        }
                        // For example full rooms 300, after voucher 100 and add-ons 20 give a
                        // total of 120.0; with no rooms selected the text is "null".
                        paymentInfoViewModel.totalPropertyCurrencyAmount = selectedRoomsRateAfterVoucherApplied?.let {
                                it + (addOnsInfoModel.totalAddOnsAmountPropertyCurrency ?: 0.0)
                            }.toString()

                        // Full minus after-voucher, so 300 and 100 give "200.0".
                        paymentInfoViewModel.totalVoucherPropertyCurrencyAmount = selectedRoomsRate?.let { it - selectedRoomsRateAfterVoucherApplied!! }.toString()

                        // The full room rate plus add-ons, 320.0 in the example above.
                        paymentInfoViewModel.totalPointsRedeemableChargesPropertyCurrency = selectedRoomsRate?.let {
                                it + (addOnsInfoModel.totalAddOnsAmountPropertyCurrency ?: 0.0)
                            }.toString()
                    }
                } else {

                    // Sum of stay rate and tax for NB and NP rooms only, since those cannot take
                    // points.
                    val total = apartmentInfoModel.viewSelectedRooms
                        ?.filter {
                            it.second?.ratePlanIdentifier?.isNotEmpty() == true &&
                                (
                                    it.second?.ratePlanIdentifier.equals(
                                        Configurations.NativeBookingRoomRatePlanType.NB.toString(),
                                        true
                                    ) ||
                                        it.second?.ratePlanIdentifier.equals(
                                            Configurations.NativeBookingRoomRatePlanType.NP.toString(),
                                            true
                                        )
                                )
                        }
                        ?.sumOf {
                            if (isLongCurrency(it.second?.calculatedTotalStayRate)) {
                                (
                                    it.second?.calculatedTotalStayRate?.toInt()
                                        ?: 0
                                ) + (
                                    it.second?.calculateTotalTaxValuePropertyCurrency?.toInt()
                                        ?: 0
                                )
                                    .toDouble()
                            } else {
                                (
                                    it.second?.calculatedTotalStayRate?.toDouble()
                                        ?: 0.0
                                ) + (
                                    it.second?.calculateTotalTaxValuePropertyCurrency?.toDouble()
                                        ?: 0.0
                                )
                            }
                        }

                    val redeemableAmount = total?.let {
                        it + (addOnsInfoModel.totalNpNbAddOnsAmountPropertyCurrency ?: 0.0)
                    }

                    // Redeemable charges are the total minus NB/NP rooms and NB/NP add-ons: 500
                    // total, 200 NB room and 30 NB add-ons leave "270.0".
                    paymentInfoViewModel.totalPointsRedeemableChargesPropertyCurrency = (paymentInfoViewModel.totalPropertyCurrencyAmount.toDouble() -
                            (redeemableAmount ?: 0.0)).toString()
                }

            } else {

                // Without a voucher the same NB/NP exclusion applies.
                val total = apartmentInfoModel.viewSelectedRooms
                    ?.filter {
                        it.second?.ratePlanIdentifier?.isNotEmpty() == true &&
                            (
                                it.second?.ratePlanIdentifier.equals(
                                    Configurations.NativeBookingRoomRatePlanType.NB.toString(),
                                    true
                                ) ||
                                    it.second?.ratePlanIdentifier.equals(
                                        Configurations.NativeBookingRoomRatePlanType.NP.toString(),
                                        true
                                    )
                            )
                    }
                    ?.sumOf {
                        if (isLongCurrency(it.second?.calculatedTotalStayRate)) {
                            (
                                it.second?.calculatedTotalStayRate?.toInt()
                                    ?: 0
                            ) + (
                                it.second?.calculateTotalTaxValuePropertyCurrency?.toInt()
                                    ?: 0
                            )
                                .toDouble()
                        } else {
                            (
                                it.second?.calculatedTotalStayRate?.toDouble()
                                    ?: 0.0
                            ) + (
                                it.second?.calculateTotalTaxValuePropertyCurrency?.toDouble()
                                    ?: 0.0
                            )
                        }
                    }

                // A null room sum counts as 0, so the whole total stays redeemable when no NB/NP
                // rooms are selected.
                paymentInfoViewModel.totalPointsRedeemableChargesPropertyCurrency = ((total ?: 0.0) + (addOnsInfoModel.totalNpNbAddOnsAmountPropertyCurrency ?: 0.0)).let {
                        (paymentInfoViewModel.totalPropertyCurrencyAmount.toDouble() -
                            (it)).toString()
                    }
            }
        }
    }

    /**
     * Zeroes the slider and committed redemption and shows 0.00 for both redeemed and due.
     */
    fun resetRedeemedAmount(isVoucherApplied: Boolean = false) {
        this.sliderPointsReedemed = "0"
        this.sliderAmountredeemed = "0"
        this.reservationPointsReedemed = "0"
        this.reservationAmountredeemed = "0"
        paymentInfoViewModel.amountRedeemedDisplay = getAmountStringWithPropertyCurrency("0.00")
        paymentInfoViewModel.amountDueDisplay = getAmountStringWithPropertyCurrency("0.00")
        // Totals are recalculated here only when no voucher is selected
        if (voucherInfoModel?.selectedVoucher == null) {
            // With a voucher selected, the apartment totals are left as they are.
            apartmentInfoModel.calculateTotalAmount(false, ASRApplication.applicationContext())
        }
    }

    /**
     * Due amount = redeemable charges − slider amount − bonus amount − voucher amount, floored at
     * 0. For example 320 − 50 − 10 − 20 gives 240; 320 − 400 gives 0.
     */
    fun calculateAmountDue(): Double {
        var amountDue: Double
        // Removes the grouping commas that getAmountString adds, then stores the cleaned text
        // back.
        sliderAmountredeemed = sliderAmountredeemed.replace(",", "")
        amountDue =
            paymentInfoViewModel.totalPointsRedeemableChargesPropertyCurrency.toDouble() - sliderAmountredeemed.toDouble() - apartmentInfoModel.totalBonusAmountToRedeem
        if (voucherInfoModel?.selectedVoucher != null) {
            amountDue = amountDue - (voucherInfoModel?.voucherRedeemAmount(paymentInfoViewModel) ?: 0.0)
        }
        // Amount due can't be negative
        if (amountDue < 0)
            amountDue = 0.0
        return amountDue

    }

    /**
     * Recomputes the redeemable charges after an add-on is removed, then recalculates the slider
     * through getReedemAmount and commits the result as the reservation's redemption.
     */
    fun resetCalculationOnAddOnDeletion() {
        // Runs first so the amount-due step inside getReedemAmount sees the reduced charges.
        setRedeemableAmount()
        // Cap the redeemed points at what is available
        if (sliderPointsReedemed.toDouble() > paymentInfoViewModel.totalPointsAvailableToRedeem) {
            getReedemAmount(paymentInfoViewModel.totalPointsAvailableToRedeem)
        } else {
            getReedemAmount(sliderPointsReedemed.toDouble().toLong())
        }
        // Commits the slider values, matching handleReedemButton.
        reservationAmountredeemed = sliderAmountredeemed
        reservationPointsReedemed = sliderPointsReedemed
    }


    /**
     * Process the property list response
     * Process the descriptions if exists
     * Set the Default rooms sort option
     * Sort the rooms list as per selected sort option
     * @return a message to show when the rates can not be shown, or an empty string
     */

    fun processPropertyList(context: Context, isNoRateAvailable: Boolean = false, isFromBookingCart: Boolean = false): String {
        // With a property list, each property is prepared and checked against applied codes; then
        // the first property's apartments are processed, or the search falls back to the
        // property's city when it has none. Without a list, a placeholder property is added and
        // known error codes are turned into messages.
        if (this.apartmentInfoModel.bookingSearchResultResponse?.propertyList != null) {
            // These flags are overwritten for each property, so after the loop they describe the
            // last one.
            var isPromoCodeSupported = false
            var isValidAASRCode = false
            var isNoInventoryForApplicablePromoCode = false
            var isPASRCodeApplied = false
            var isCASRCodeApplied = false

            //Process the property response
            this.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.map { property ->
                property.displayChildrenAndExtraBed = if (property.childrenAndExtraBed.isNullOrEmpty()) property.childrenAndExtraBed else
                    "<html>\r\n"+
                    "<head><meta name = 'viewport' content = 'width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no' > " +
                            "<style>@font-face { font-family: 'CustomFont'; src: url('file:///android_res/font/opensans.ttf'); } body { font-family: 'CustomFont'; }</style></head>\r\n" +
                        "<body>" +
                        property.childrenAndExtraBed +
                        "</body "+"</html>"
                // Wraps the description in an HTML page with a viewport and a font from the app's
                // resources; null or empty descriptions are left as they are.
                property.displayHTMLDescription = if (property.description.isNullOrEmpty()) property.description else
                    "<html>\r\n"+
                            "<head><meta name = 'viewport' content = 'width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no' > " +
                        "<style>@font-face { font-family: 'CustomFont'; src: url('file:///android_res/font/opensans.ttf'); } body { font-family: 'CustomFont'; }</style></head>\r\n" +
                    "<body>" +
                    property.description +
                    "</body "+"</html>"
                // Forced unwrap: a property with a null description throws here.
                property.displayDescription = CommonUtility.removeHtmlTags(property.description!!)
                property.cancellationPolicy = if (property.cancellationPolicy.isNullOrEmpty()) "" else CommonUtility.removeHtmlTags(
                    property.cancellationPolicy!!
                )
                // These fields also take the last property's values when there are several.
                prefCurrencyConversionRate = property.prefCurrencyConversionRate.toString()
                propertyCurrencyCode = property.currency
                isValidAASRCode = property.asrParticipating
                isPromoCodeSupported = property.isCodeValid
                // The comparison is textual: only the exact text "0.00" counts as no inventory.
                isNoInventoryForApplicablePromoCode = property.totalStayRate == "0.00"
                isPASRCodeApplied = property.isPASR
                isCASRCodeApplied = property.isCASR
                property
            }?.toMutableList()

            // When modifying with a package-type voucher and no inventory, the rate-unavailable
            // marker is returned before any other checks.
            if (voucherInfoModel?.selectedVoucher != null && NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromManageReservation && isNoInventoryForApplicablePromoCode) {
                var voucherCategory = ""
                voucherInfoModel?.selectedVoucher?.category?.let {
                    voucherCategory = it
                }

                if (voucherInfoModel?.isPackageOrSimilarVoucher(voucherCategory) == true) {
                    return paymentInfoViewModel.RATE_UNAVAILABLE
                }
            }

            // Any applied code on a property that does not accept codes stops processing with the
            // not-configured message.
            if (this.isPromoCodeApplied() || voucherInfoModel?.isVoucherCodeApplied == true || this.isAnyCodeApplied()) {
                if (!isPromoCodeSupported) {
                    return context.getString(R.string.NB_Property_List_Valid_Promo_or_corporate_code_Note_configured_for_Property)
                }
            }
            // A valid promotion or voucher code with zero inventory stops with the no-inventory
            // message; a corporate code is not checked here.
            if (isPromoCodeSupported && (this.isPromoCodeApplied() || voucherInfoModel?.isVoucherCodeApplied == true) && isNoInventoryForApplicablePromoCode) {
                return context.getString(R.string.NB_Property_List_Valid_Promo_or_corporate_code_but_no_inventry)
            }

            // Only the first property's apartments are processed.
            if ((this.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.apartments?.size ?: 0) > 0) {
                _pointRate =
                    this.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.dollarPerPoint?.toDouble()

                _currencyConversionRate =
                    this.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.redeemCurrencyConversionRate?.toDouble()

                // Totals and the selected-count label are reset for the new room list.
                this.apartmentInfoModel.totalAmount = "0"
                this.apartmentInfoModel.noOfRoomSelected =
                    String.format(context.getString(R.string.NB_Appartment_List_selected_rates_count),0)

                // Adults and rooms below 1 are raised to 1, so 0 becomes 1 and 3 stays 3; children
                // below 0 become 0.
                this.apartmentInfoModel.selectedNoOfAdults =
                    if (selectedNoOfAdults <= 1) 1 else selectedNoOfAdults

                // Guest counts are copied to the apartment model with the same minimums the
                // requests use.
                this.apartmentInfoModel.selectedNoOfChildren =
                    if (selectedNoOfChildren <= 0) 0 else selectedNoOfChildren

                this.apartmentInfoModel.selectedNoOfRooms =
                    if (selectedNoOfRooms <= 1) 1 else selectedNoOfRooms

                // Rooms start sorted by total stay.
                this.apartmentInfoModel.selectedStaySortOptionForRooms =
                    Configurations.PropertyListSortingOptions.TotalStay

                this.isNoRoomAvailableForSelectedProperty = false

                // Fixes up each apartment's images, amenities, availability text, messages and
                // rate plans in place.
                this.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.apartments?.map { apartment ->
                    if (apartment.galleryImages == null) {
                        apartment.galleryImages = ArrayList()
                    } else {
                        //Encoding the image url
                        apartment.galleryImages?.map { image ->
                            image.path = image.path?.let { URLEncoder.encode(it, "UTF-8") }
                            image
                        }
                    }

                    // With more than 4 images, empty paths are dropped and the floor plan goes
                    // into the fifth position: images 1–6 become 1, 2, 3, 4, floor plan, 5, 6.
                    if ((apartment.galleryImages?.size ?: 0) > 4) {
                        // Insert the floor plan image on the index number 5 position
                        val imagesList =
                            java.util.ArrayList<com.norrotor.asr.business.booking.propertylisting.GalleryDetails>()

                        // Paths were URL-encoded just above, so "/img/a b.jpg" is now
                        // "%2Fimg%2Fa+b.jpg".
                        imagesList.addAll(apartment.galleryImages!!.filter { !it.path.isNullOrEmpty() }
                            .take(4))
                        if (!apartment.floorPlanPath.isNullOrEmpty()) {
                            val galleryDetails =
                                com.norrotor.asr.business.booking.propertylisting.GalleryDetails()
                            galleryDetails.path = apartment.floorPlanPath
                            imagesList.add(galleryDetails)
                        }
                        imagesList.addAll(apartment.galleryImages!!.filter { !it.path.isNullOrEmpty() }
                            .drop(4))
                        apartment.galleryImages = imagesList
                    } else {
                        // No images: the thumbnail is used, or the "/unavailable" path when there
                        // is no thumbnail.
                        if (apartment.galleryImages!!.size == 0) {

                            if (apartment.thumbnailImage.isNullOrEmpty()) {
                                val galleryDetails =
                                    com.norrotor.asr.business.booking.propertylisting.GalleryDetails()
                                galleryDetails.path = "/unavailable"
                                apartment.galleryImages!!.add(galleryDetails)
                            } else {
                                val galleryDetails =
                                    com.norrotor.asr.business.booking.propertylisting.GalleryDetails()
                                galleryDetails.path = apartment.thumbnailImage

                                apartment.galleryImages!!.add(galleryDetails)
                                // Only displayPath is encoded here; the thumbnail path is added as
                                // given.
                                apartment.galleryImages!!.map { image ->
                                    if (image.displayPath != null) {
                                        image.displayPath =
                                            URLEncoder.encode(image.displayPath, "UTF-8")
                                    }
                                    image
                                }
                            }
                        }
                        // With 4 or fewer images the floor plan is appended at the end.
                        if (!apartment.floorPlanPath.isNullOrEmpty()) {
                            val galleryDetails =
                                com.norrotor.asr.business.booking.propertylisting.GalleryDetails()
                            galleryDetails.path = apartment.floorPlanPath
                            apartment.galleryImages!!.add(galleryDetails)
                        }
                    }

                    // Featured amenities are gathered from every group and appended to the
                    // existing list.
                    if (apartment.featuredAmenities == null) {
                        apartment.featuredAmenities = ArrayList()
                    }
                    apartment.amenityGroups?.forEach { amenityGroup ->
                        amenityGroup.amenities?.let { amenities ->
                            val amenitiesResult = amenities.filterNotNull().filter { !it.featuredAmenities.isNullOrEmpty() }.toList()
                            apartment.featuredAmenities?.addAll(amenitiesResult) }
                    }

                    // Sorted by the featuredAmenities text; the list is rebuilt as mutable.
                    apartment.featuredAmenities =
                        apartment.featuredAmenities?.sortedBy {
                            it.featuredAmenities
                        }?.toMutableList()

                    // Display the No Of units remaining
                    val numberofUnits = apartment.noOfUnitRemaining?.toIntOrNull() ?: 0
                    // The remaining-units text shows only for 1 to 5 units; missing or non-numeric
                    // counts are treated as 0.
                    apartment.isDisplayNoOfUnitRemaining = numberofUnits in 1..5
                    if (apartment.isDisplayNoOfUnitRemaining) {
                        val numberofUnits = apartment.noOfUnitRemaining?.toIntOrNull() ?: 0
                        // More than 1 unit uses the count message, exactly 1 the last-room text.
                        val message = if (numberofUnits > 1) {
                            String.format(
                                context.getString(R.string.NB_Appartment_List_Last_rooms_count),
                                numberofUnits
                            )
                        } else {
                            context.getString(R.string.NB_Appartment_List_Last_room_Available)
                        }
                        apartment.displayNoOfUnitRemaining = message
                    }

                    // Display the message for a property that does not participate in ASR
                    val isASRSupported = this.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.asrParticipating!!
                    if (!isASRSupported) {
                        apartment.displayNonASRParticipatingMsg =
                            context.getString(R.string.NB_Appartment_List_ASR_Non_Participating_Msg_text)
                    }

                    // Display the room information
                    if (apartment.roomInformation.toString().isNotEmpty()) {
                        apartment.displayRoomInformation =
                            CommonUtility.removeHtmlTags(apartment.roomInformation.toString())
                    }

                    //Property brandLogo
                    val brandLogo =
                        this.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.brandlogo
                    // The logo URL is the configured image base with the logo path appended.
                    if (!brandLogo.isNullOrEmpty()) {
                        apartment.displayBrandlogo =
                            AsrConfigurationUrls.nativeBookingImageUrls + brandLogo
                    }

                    //Process the rate plans and sort options
                    if ((apartment.ratePlan?.size ?: 0) > 0) {
                        // Formats each plan's rates and builds its tags: non-refundable, a
                        // no-point or voucher tag, and a mobile or app-exclusive tag for the
                        // MOBILE channel.
                        apartment.ratePlan = apartment.ratePlan?.map { ratePlan ->
                            ratePlan.apply {
                                displayPerNightRate =
                                    perNightRate?.let { getAmountString(it) }
                                displayTotalStayRate =
                                    totalStayRate?.let { getAmountString(it) }
                                displayPerNightRatePrefCurr =
                                    perNightRatePrefCurr?.let { getAmountString(it) }
                                displayTotalStayRatePrefCurr =
                                    totalStayRatePrefCurr?.let { getAmountString(it) }
                                displayStrikethroughRate =
                                    strikethroughRate?.let { getAmountString(it) } ?: ""
                                displayStrikethroughRatePrefCurr =
                                    strikethroughRatePrefCurr?.let { getAmountString(it) }
                                        ?: ""
                                // A null savePercentage fills the format with an empty string.
                                displaySavePercentage = String.format(
                                    context.getString(R.string.NB_Appartment_List_Save_Percentage),
                                    savePercentage ?: ""
                                )
                                notInclusiveTaxesAndFeesMsg =
                                    context.getString(R.string.NB_Appartment_List_Not_inclusive_of_taxes_and_fees)
                                ratePlanDescription?.let {
                                    ratePlanDescription =
                                        CommonUtility.removeHtmlTags(it)
                                }
                                // Tags are rebuilt on each run, so repeated processing does not
                                // repeat them.
                                displayRateTags = ArrayList()
                                if (this.nonRefundable == true) {
                                    displayRateTags?.add(context.getString(R.string.NB_Appartment_List_rate_tag_nonRefundable))
                                }
                                if (this.totalTaxPrefCurrency.isNullOrEmpty()) this.totalTaxPrefCurrency =
                                    "0"

                                //Earn Upto Points
                                if (isValidAASRCode) {
                                    // Earn-points text and the no-point tag are computed only for
                                    // participating properties.
                                    this.displayEarnUptoPoints =
                                        this@NativeBookingViewModel.apartmentInfoModel.earnPointMessageInRoomList(
                                            this,isPASRCodeApplied, isCASRCodeApplied,
                                            this@NativeBookingViewModel.isCorporateCodeApplied(), context
                                        )

                                    val noPointVoucherTag =
                                        this@NativeBookingViewModel.apartmentInfoModel.noPointVoucherTagInRoomList(
                                            this,isPASRCodeApplied, isCASRCodeApplied,
                                            this@NativeBookingViewModel.isCorporateCodeApplied(), context
                                        )
                                    if (noPointVoucherTag.isNotEmpty()) displayRateTags?.add(
                                        noPointVoucherTag
                                    )
                                }
                                // MOBILE plans with the ASR template are tagged app-exclusive;
                                // other MOBILE plans mobile-exclusive.
                                if (ratePlanChannel == "MOBILE") {
                                    if (ratePlanTemplate == "ASR") {
                                        displayRateTags?.add(context.getString(R.string.NB_Appartment_List_rate_tag_App_exclusive))
                                    } else {
                                        displayRateTags?.add(context.getString(R.string.NB_Appartment_List_rate_tag_Mobile_exclusive))
                                    }
                                }
                                roomTypeCode = apartment.apartmentType
                                // A positive tax shows the not-inclusive text, zero or none the
                                // inclusive text.
                                displayTaxIncludeExcludeMsg =
                                    if (totalTax?.toDouble() ?: 0.0 > 0.0) context.getString(R.string.NB_Appartment_List_Not_inclusive_of_taxes_and_fees) else context.getString(
                                        R.string.NB_Appartment_List_inclusive_of_taxes_and_fees
                                    )
                                // With a corporate code, each CCOptional plan overwrites the
                                // apartment model's messages, so the last such plan's texts are
                                // shown.
                                if (this@NativeBookingViewModel.isCorporateCodeApplied() && ratePlanPaymentType.equals(
                                        Configurations.NativeBookingRoomPaymentType.CCOptional.toString(),
                                        true
                                    )
                                ) {
                                    apartmentInfoModel.displayCcOptionalReservationMessage =
                                        ccOptionalReservationMessage?.let {
                                            CommonUtility.removeHtmlTags(
                                                it
                                            )
                                        } ?: ""
                                    apartmentInfoModel.displayCcOptionalSummaryMessage =
                                        ccOptionalSummaryMessage?.let {
                                            CommonUtility.removeHtmlTags(
                                                it
                                            )
                                        } ?: ""
                                }

                                //Copy the tax amount to the calculated tax amount
                                taxes?.map { tax ->
                                    tax.calculatedTaxAmount = tax.taxAmount
                                    tax
                                }?.toList()

                                // Rate and discount_rate vouchers on a plan whose rate is "0.00"
                                // get the rate-unavailable message.
                                if (voucherInfoModel?.isVoucherCodeApplied == true) {
                                    if (voucherInfoModel?.selectedVoucher?.category.equals(
                                            "rate",
                                            true
                                        ) || voucherInfoModel?.selectedVoucher?.category.equals(
                                            "discount_rate",
                                            true
                                        )
                                    ) {
                                        if (this.totalStayRate == "0.00") {
                                            roomAmountNotAvailableErrMsg =
                                                ASRApplication.applicationContext().getString(R.string.NB_Room_Rate_not_available_message)
                                        }
                                    }
                                }
                            }
                        }
                        // Kotlin's sortedBy is stable, so in each chain the last sort is the main
                        // key and the earlier ones break ties. For an offer without its own
                        // promotion code, non-corporate plans come first, then non-promotional,
                        // then private ones.
                        if (this::asrOffer.isInitialized && asrOffer.promotionCode.isEmpty()) {
                            apartment.ratePlan = apartment.ratePlan
                                ?.sortedByDescending { it.isPrivateASR }
                                ?.sortedBy { it.isPromotional }
                                ?.sortedBy { it.isCorporateCode }
                        } else if (this.isCorporateCodeApplied()) {
                            // With a corporate code, non-private plans come first, then
                            // non-promotional, then corporate ones.
                            apartment.ratePlan = apartment.ratePlan
                                ?.sortedByDescending { it.isCorporateCode }
                                ?.sortedBy { it.isPromotional }
                                ?.sortedBy { it.isPrivateASR }
                        } else {
                            // Otherwise plans are grouped by privateAsrCode, nulls first, and
                            // ordered by price within a group: guests by totalStayRate, members by
                            // the pref-currency total.
                            apartment.ratePlan =
                                apartment.ratePlan?.sortedBy { if (getLoginType() == Configurations.LoginType.GuestLogin) it.totalStayRate?.toDouble() ?: 0.0
                                else it.totalStayRatePrefCurr?.toDouble()?:0.0}
                                ?.sortedBy { it.privateAsrCode}
                        }
                        // This last sort moves business rates to the end and "0.00" rates after
                        // the priced ones. For P1 business 100, P2 0.00 and P3 150 the order is
                        // P3, P2, P1.
                        apartment.ratePlan = apartment.ratePlan?.sortedWith(
                            compareBy<RatePlan> { it.isBusinessRate == true }.thenBy { it.totalStayRate == "0.00" }
                        )?.toList()

                        // The first plan after all the sorting supplies the displayed lowest rate.
                        apartment.displayLowestAvailableRate =
                            apartment.ratePlan?.firstOrNull()?.displayTotalStayRatePrefCurr ?: ""

                    }
                    //Process Amenities List
                    apartment.amenityGroups?.map { amenityGroup ->
                        var title = amenityGroup.refAmenityGroup ?: ""
                        // Only the first letter is title-cased with the default locale: "pool"
                        // becomes "Pool".
                        if (title.isNotEmpty()) {
                            val firstChar = title[0]
                            title = (if (Character.isLowerCase(firstChar)) {
                                firstChar.titlecase(Locale.getDefault())
                            } else {
                                firstChar.toString()
                            }) + title.substring(1)
                        }
                        amenityGroup.displayAmenityTitle = title
                        amenityGroup
                    }
                    apartment
                }
                // The filtered list starts as every apartment of the property.
                this.apartmentInfoModel.filteredApartmentsList =
                    this.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.apartments

                // When coming from the cart, the cart selection is restored onto the new list.
                if (isFromBookingCart) {
                    apartmentInfoModel.processBookingCartData(context)
                }
            } else {
                // No apartments: unless the caller passed isNoRateAvailable or this is a modify
                // journey, the search switches to the property's city and the property's names are
                // kept for the titles.
                if (!isNoRateAvailable && NBJourneyType != Configurations.NativeBookingJourneyType.BookingFromManageReservation) {
                    //No rooms available for the selected property
                    //Reset the search filters and switch the search to the property's city
                    this.apartmentInfoModel.selectedFilters.clear()

                    // Both the selected and the current destination types become City.
                    this.propertyInfoModel.selectedDestinationType =
                        Configurations.NativeBookingSearchDestination.CityDestination
                    this.propertyInfoModel.destinationType =
                        Configurations.NativeBookingSearchDestination.CityDestination
                    this.isNoRoomAvailableForSelectedProperty = true
                    this.IsProcessPropertyListForSelectedProperty = true
                    this.displayDestinationName =
                        this.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.city
                    this.propertyInfoModel.displayDestinationName =
                        this.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.city.toString()
                    this.propertyInfoModel.cityName =
                        this.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.cityName.toString()
                    this.propertyInfoModel.propertyCode =
                        this.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.propertyCode.toString()
                    this.propertyInfoModel.selectedPropertyName =
                        this.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.propertyName.toString()
                    this.selectedDestionationInput =
                        this.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.city
                            ?: ""
                }
            }
            // The voucher takes the property's CC bin card list and minimum payment, which later
            // drive card checks and minimum payment in requests.
            if (voucherInfoModel?.selectedVoucher != null) {
                voucherInfoModel?.selectedVoucher?.multiCCBinSupportedCard =
                    this.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.multiCCBinSupportedCard
                voucherInfoModel?.selectedVoucher?.minimumPaymentAmount =
                    this.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.minimumPaymentAmount
            }
        } else {
            // No property list: one placeholder property named after the destination is added. The
            // error codes below map to code-not-configured and voucher-not-applicable messages;
            // other codes return an empty string.
            this.apartmentInfoModel.bookingSearchResultResponse?.propertyList = ArrayList()
            val placeholderProperty = BookingPropertyList()
            placeholderProperty.propertyName = this.displayDestinationName
            (this.apartmentInfoModel.bookingSearchResultResponse?.propertyList as MutableList<BookingPropertyList>).add(placeholderProperty)
            if (this.apartmentInfoModel.bookingSearchResultResponse?.errorCode != null) {
                when (this.apartmentInfoModel.bookingSearchResultResponse?.errorCode) {
                    "360", "369" -> return context.getString(R.string.NB_Property_List_Valid_Promo_or_corporate_code_Note_configured_for_Property)
                    "370" -> return context.getString(R.string.NB_Search_Result_and_voucher_validation_voucher_not_applicable)
                }
            }
        }
        return ""
    }

    /**
     * Builds "check-in, check-out, nights" for the payment summary. The text stays empty when
     * either date is null or anything throws.
     */
    fun getPaymentSummaryDateFormat(): String {
        var paymentSummaryDatesText = ""
        try {
            checkInDate?.let {
                checkoutDate?.let {
                    val nights = ChronoUnit.DAYS.between(checkInDate, checkoutDate).toInt()

                    // The language's reservation date pattern, or "dd MMM yyyy (hh:mma)" when none
                    // is configured.
                    var dateFormat =
                        AsrConfig.reservationAdapterDates[Utility.userPreferenceLanguage]
                    if (dateFormat == null)
                        dateFormat = "dd MMM yyyy (hh:mma)"

                    // The local vals are not yet in scope inside their own initializers, so each
                    // convertDate reads the field.
                    val checkInDate =
                        DateConversionUtil.convertDate(checkInDate.toString(), dateFormat)

                    val checkoutDate =
                        DateConversionUtil.convertDate(checkoutDate.toString(), dateFormat)

                    paymentSummaryDatesText = ASRApplication.applicationContext()
                        .getString(R.string.NB_Summary_Payment_date_nights_format)
                        .format(checkInDate, checkoutDate, nights)
                }
            }
        } catch (ex: Exception) {
        }
        return paymentSummaryDatesText
    }

    fun getDisplayAprtmentListPageTitle(context: Context): String {
        // Japanese, Chinese and Korean patterns add literal day and month characters in quotes;
        // other languages use "dd MMM".
        val format = if (Utility.userPreferenceLanguage.lowercase() == "ja")
            "MMM'月' dd'日'"
        else if (Utility.userPreferenceLanguage.lowercase() == "zh")
            "MMM dd'日'"
        else if (Utility.userPreferenceLanguage.lowercase() == "ko")
            "MMM dd'일'"
        else "dd MMM"
        val checkInDate =
            DateConversionUtil.convertDate(checkInDate.toString(), format)
        val checkOutDate =
            DateConversionUtil.convertDate(checkoutDate.toString(), format)
        val dateNightFormat = context.getString(R.string.NB_Appartment_List_top_bar_date)
        return dateNightFormat.format(checkInDate, checkOutDate)
    }

    fun getBookingSearchList(asrOffer: AsrOffer): MutableLiveData<BookingSearchListResponse> {
        // Sends the voucher code (empty when null) and the offer's participating property codes.
        val bookingSearchListRequest = BookingSearchListRequest(
            selectedVoucherCode ?: "",
            if (asrOffer.participatingProperties.isEmpty()) {
                emptyList()
            } else {
                asrOffer.participatingProperties.map { it.propertyCode }
            })
        bookingSearchListRequest.messageId = Utility.createRandomString()
        bookingSearchListRequest.memberId =
            UserInfoSingleTon.getInfo().profile.memberId.toString()
        bookingSearchListRequest.language = Utility.userPreferenceLanguage

        val payLoad = gson.toJson(bookingSearchListRequest)
        val payLoadString = String(payLoad.toByteArray(UTF_8), UTF_8)
        val token = JwtToken().getOdxToken(payLoadString, UserInfoSingleTon.getInfo().token)
        return OdxRepository.getBookingSearchList(token, bookingSearchListRequest)
    }

    /**
     * Every read of this property sends a new request.
     */
    val bookingSearchList: MutableLiveData<BookingSearchListResponse> @JvmName("bookingSearchList") get() = getBookingSearchList()

    /**
     * Same request as the offer version but with no property codes.
     */
    fun getBookingSearchList() : MutableLiveData<BookingSearchListResponse> {
        val bookingSearchListRequest = BookingSearchListRequest(
            selectedVoucherCode ?: "",
            emptyList())
        bookingSearchListRequest.messageId = Utility.createRandomString()
        bookingSearchListRequest.memberId =
            UserInfoSingleTon.getInfo().profile.memberId.toString()
        bookingSearchListRequest.language = Utility.userPreferenceLanguage
        val payLoad = gson.toJson(bookingSearchListRequest)
        val payLoadString = String(payLoad.toByteArray(UTF_8), UTF_8)
        val token = JwtToken().getOdxToken(payLoadString, UserInfoSingleTon.getInfo().token)
        return OdxRepository.getBookingSearchList(token, bookingSearchListRequest)
    }

    /**
     * Picks the stay dates for the current offer and validates them.
     * Returns whether the offer is no longer valid, and the error message (empty if none).
     */
    fun setCheckInOutDateFromOffers(selectedCheckInDate: String = "", selectedCheckOutDate: String = "", selectedPropCode: String): Pair<Boolean, String> {
        var isOfferExpired = false
        var errorMsg = ""
        var checkInPeriod = 0
        var checkOutPeriod = 0
        var newCheckInDate = LocalDate.now()
        var newCheckOutDate = LocalDate.now()

        var minLengthFoStay = ""
        // Reads the property's minimum stay and the check-in and check-out offsets from the search
        // list; a missing check-out offset defaults to the check-in offset plus 1.
        if(bookingSearchListResponse != null) {
            selectedPropertyCode = selectedPropCode
            val selectedProperty =
                bookingSearchListResponse?.propertyList?.firstOrNull { it.propertyCode == selectedPropertyCode }
            minLengthFoStay = selectedProperty?.minLengthOfStay ?: ""
            val configuration = bookingSearchListResponse?.bookingConfiguration?.firstOrNull()
            checkInPeriod =
                configuration?.checkInDatePeriod?.toIntOrNull() ?: 0
            checkOutPeriod =
                configuration?.checkOutDatePeriod?.toIntOrNull() ?: (checkInPeriod + 1)
        }

        // Dates and checks apply only when the offer has both start and end dates; otherwise both
        // dates become today.
        if (asrOffer.OfferStartDate().isNotEmpty() && asrOffer.OfferEndDate().isNotEmpty()) {
            val offerEndDate =
                CommonUtility.GetDateFromStringForMlos(asrOffer.eventEndDate)
            val offerStartDate =
                CommonUtility.GetDateFromStringForMlos(asrOffer.eventStartDate)
            val currentDate = LocalDate.now()

            // Without chosen dates: before the offer starts, the stay runs from the start to the
            // start plus the check-out offset; during the offer it is today plus each offset.
            // After the offer ends both stay today. For example start on day 10, today day 5 and
            // offset 2 give days 10 to 12.
            if (selectedCheckInDate.isEmpty() && selectedCheckOutDate.isEmpty()) {
                if (currentDate < offerStartDate) {
                    newCheckOutDate = offerStartDate.plusDays(checkOutPeriod.toLong())
                    newCheckInDate = offerStartDate
                } else if (offerStartDate <= currentDate && currentDate <= offerEndDate) {
                    newCheckInDate = currentDate.plusDays(checkInPeriod.toLong())
                    newCheckOutDate = currentDate.plusDays(checkOutPeriod.toLong())
                }
            } else {
                // Dates chosen by the user are parsed instead.
                newCheckInDate = CommonUtility.getDateTimeFromFormattedString(selectedCheckInDate)
                newCheckOutDate = CommonUtility.getDateTimeFromFormattedString(selectedCheckOutDate)
            }

            // With a minimum stay and a stay that overlaps the offer: a stay inside the offer is
            // checked for length, and a stay partly outside it gets the offer-period error.
            if (minLengthFoStay.isNotEmpty() && newCheckInDate <= offerEndDate && newCheckOutDate > offerStartDate) {
                if (newCheckInDate >= offerStartDate && newCheckOutDate <= offerEndDate) {
                    // The offer counts as expired when today plus the minimum stay passes the
                    // offer end.
                    if (currentDate.plusDays(minLengthFoStay.toInt().toLong()) <= offerEndDate) {
                        val totalNightsStay =  ChronoUnit.DAYS.between(newCheckInDate, newCheckOutDate)
                        // For example a minimum of 3 with a 2-night stay gives the minimum-stay
                        // error with "3".
                        if(totalNightsStay < minLengthFoStay.toInt()) {
                                errorMsg = ASRApplication.applicationContext()
                                    .getString(R.string.NB_Property_Result_Minimum_stay_required_Error_msg)
                                    .format(minLengthFoStay)
                        }
                    } else {
                        errorMsg = ASRApplication.applicationContext()
                            .getString(R.string.NB_Property_Result_Minimum_stay_offer_no_longer_valid_Error_msg)
                        isOfferExpired = true
                    }
                } else
                    errorMsg = ASRApplication.applicationContext()
                        .getString(R.string.NB_Property_Result_offer_cant_used_for_selected_stay_period_Error_msg)
                        .format(asrOffer.OfferStartDate(), asrOffer.OfferEndDate())
            } else if (newCheckOutDate > offerEndDate || newCheckOutDate <= offerStartDate) {
                errorMsg = ASRApplication.applicationContext()
                    .getString(R.string.NB_Property_Result_offer_cant_used_for_selected_stay_period_Error_msg)
                    .format(asrOffer.OfferStartDate(), asrOffer.OfferEndDate())
            }
        }
        // The computed dates are stored even when an error message is returned.
        checkInDate = newCheckInDate
        checkoutDate = newCheckOutDate
        return Pair(isOfferExpired, errorMsg)
    }

    //endregion

    //region Booking Cart Api
    fun nativeBookingCart (action : Configurations.NativeBookingCartAction, selectedRoom: Apartments?, selectedRatePlan: RatePlan?, deleteAll : Boolean, nativeBookingCartInterface: NativeBookingCartInterface) {
        // Builds a cart add or delete request from current state and sends it; the callback copies
        // the cart back into the view model. Any exception while building the request reports
        // failure to the caller's interface and is traced.
        try {
            // A cart response object exists before any request so later reads of cartId are safe.
            if(apartmentInfoModel.bookingCartResponse == null) apartmentInfoModel.bookingCartResponse = NativeBookingBookingCartResponse()
            var nativeBookingCartRequest = NativeBookingBookingCartRequest()
            nativeBookingCartRequest.memberId = UserInfoSingleTon.info.profile.memberId.toString()
            nativeBookingCartRequest.language = Utility.getUserPreferenceLanguage()
            nativeBookingCartRequest.currencyCode = Utility.getUserPreferenceCurrency()
            nativeBookingCartRequest.action = action.toString().lowercase()
            nativeBookingCartRequest.propertyCode = selectedPropertyCode
            nativeBookingCartRequest.noOfAdults = if (selectedNoOfAdults > 1) selectedNoOfAdults else 1
            nativeBookingCartRequest.noOfChildren = if (selectedNoOfChildren > 0) selectedNoOfChildren else 0
            nativeBookingCartRequest.voucherCode = selectedVoucherCode ?: ""
            nativeBookingCartRequest.cartItems = ArrayList()
            nativeBookingCartRequest.messageId = Utility.createRandomString()
            // Missing dates are sent as today.
            nativeBookingCartRequest.checkoutDate = checkoutDate?.toString() ?: LocalDate.now().toString()
            nativeBookingCartRequest.checkinDate = checkInDate?.toString() ?: LocalDate.now().toString()

            if(action == Configurations.NativeBookingCartAction.Delete) {
                nativeBookingCartRequest.cartId = apartmentInfoModel.bookingCartResponse?.cartId
                // deleteAll with a room and plan removes every cart line matching room type,
                // apartment name and rate plan code; without them it removes every line in the
                // cart.
                if(deleteAll) {
                    nativeBookingCartRequest.shoppingCartLineItemId = mutableListOf()
                    if (selectedRoom != null && selectedRatePlan != null) {
                        val filteredCartItems: List<CartItemsResponse>? = apartmentInfoModel.bookingCartResponse?.cartItems?.filter {
                            it.roomTypeCode == selectedRoom.apartmentType &&
                                    it.apartmentName == selectedRoom.apartmentName &&
                                    it.ratePlanCode == selectedRatePlan.ratePlanCode
                        }

                        val mappedCartItems = filteredCartItems?.map {
                            it.shoppingCartLineItemId
                        } ?: emptyList()
                        nativeBookingCartRequest.shoppingCartLineItemId!!.addAll(mappedCartItems as Collection<String>)
                    }
                    else {
                        var mappedCartItems = apartmentInfoModel.bookingCartResponse?.cartItems?.map { it.shoppingCartLineItemId } ?: emptyList()
                        nativeBookingCartRequest.shoppingCartLineItemId!!.addAll(mappedCartItems as Collection<String>)
                    }
                }
                else {
                    // A single delete removes the plan's own line, or sends "" when there is none.
                    nativeBookingCartRequest.shoppingCartLineItemId = mutableListOf(selectedRatePlan?.shoppingCartLineItemId ?: "")
                }
            }

            if (action == Configurations.NativeBookingCartAction.Add) {
                // Starts from the current selection, replaces any matching room and plan pair, and
                // adds the chosen pair.
                var currentlySelectedRooms: ArrayList<Pair<Apartments, RatePlan>> = arrayListOf()

                if (apartmentInfoModel.viewSelectedRooms != null && apartmentInfoModel.viewSelectedRooms!!.isNotEmpty()) {
                    currentlySelectedRooms.addAll(apartmentInfoModel.viewSelectedRooms as Collection<Pair<Apartments, RatePlan>>)
                    if (selectedRoom != null && selectedRatePlan != null) {
                        val apartmentsToRemove = currentlySelectedRooms.filter { it.first.apartmentName == selectedRoom.apartmentName && it.second.ratePlanCode == selectedRatePlan.ratePlanCode
                        }
                        // Removal uses Pair equality on the passed room and plan objects.
                        if (apartmentsToRemove.isNotEmpty()) currentlySelectedRooms.remove(Pair(selectedRoom, selectedRatePlan))
                    }
                }
                if (selectedRoom != null && selectedRatePlan != null) currentlySelectedRooms.add(Pair(selectedRoom, selectedRatePlan))

                nativeBookingCartRequest.searchCriteriaNumberOfApartment = selectedNoOfRooms
                // numberOfApartment is the sum of selectedRoomsCount over all pairs; null counts
                // are 0.
                var sum = 0
                for(item in currentlySelectedRooms){
                    sum += item.second.selectedRoomsCount?.toInt() ?: 0
                }

                nativeBookingCartRequest.numberOfApartment = sum
                nativeBookingCartRequest.promotionCode = selectedPromotionCode
                nativeBookingCartRequest.corporateCode = selectedCorporateCode
                nativeBookingCartRequest.cartItems = ArrayList()
                // One cart item per unit: counts 2 and 1 give items A, A, B. A count of 0 still
                // adds one item, and a null count adds none.
                for (item in currentlySelectedRooms){
                    val selectedRooms = item.second.selectedRoomsCount?.toInt()
                    if (selectedRooms != null) {
                        if (selectedRooms > 1) {
                            for (i in 0 until selectedRooms) {
                                nativeBookingCartRequest.cartItems?.add(CartItemsRequest(item.second.ratePlanChannel, item.first.apartmentType , item.second.ratePlanCode , item.first.apartmentName, item.second.ratePlanName))
                            }
                        }
                        else {
                            nativeBookingCartRequest.cartItems?.add(CartItemsRequest(item.second.ratePlanChannel, item.first.apartmentType , item.second.ratePlanCode , item.first.apartmentName, item.second.ratePlanName))
                        }
                    }
                }
            }

            // Serialized through GsonInstrumentation.toJson with the shared gson.
            var jsonRequest = GsonInstrumentation.toJson(gson, nativeBookingCartRequest)
            val encodedMessage = String(jsonRequest.toByteArray(Charsets.UTF_8), Charsets.UTF_8)
            val odxToken =
                JwtToken().getOdxToken(
                    encodedMessage,
                    UserInfoSingleTon.info.token
                )

            // The response callback stores the cart; for add actions it also copies the cart's
            // dates, property, guest counts and codes back into this view model.
            OdxRepository.nativeBookingCart(odxToken ,nativeBookingCartRequest, object : NativeBookingCartInterface {
                    override fun onCartResponseReceived(nativeBookingCartResponse: NativeBookingBookingCartResponse?) {
                        if(nativeBookingCartResponse != null) {
                            apartmentInfoModel.bookingCartResponse = nativeBookingCartResponse
                            val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                            if(action != Configurations.NativeBookingCartAction.Delete) {
                                checkInDate = if(apartmentInfoModel.bookingCartResponse?.checkinDate.isNullOrEmpty()) null else LocalDate.parse(apartmentInfoModel.bookingCartResponse?.checkinDate, dateFormatter)
                                checkoutDate = if(apartmentInfoModel.bookingCartResponse?.checkoutDate.isNullOrEmpty()) null else LocalDate.parse(apartmentInfoModel.bookingCartResponse?.checkoutDate, dateFormatter)
                                selectedPropertyCode = apartmentInfoModel.bookingCartResponse?.propertyCode.toString()
                                // Missing counts fall back to 1 room, 1 adult and 0 children.
                                selectedNoOfRooms = apartmentInfoModel.bookingCartResponse?.searchCriteriaNumberOfApartment ?: 1
                                selectedNoOfAdults = apartmentInfoModel.bookingCartResponse?.noOfAdults?.toInt() ?: 1
                                selectedNoOfChildren = apartmentInfoModel.bookingCartResponse?.noOfChildren?.toInt() ?: 0
                                selectedPromotionCode = if (apartmentInfoModel.bookingCartResponse?.promotionCode != null) apartmentInfoModel.bookingCartResponse?.promotionCode else null
                                selectedCorporateCode = if(apartmentInfoModel.bookingCartResponse?.corporateCode != null) apartmentInfoModel.bookingCartResponse?.corporateCode.toString() else null
                                selectedVoucherCode = if(apartmentInfoModel.bookingCartResponse?.voucherCode != null) apartmentInfoModel.bookingCartResponse?.voucherCode.toString() else null
                                // An empty or missing voucher code ends as null.
                                selectedVoucherCode = if(apartmentInfoModel.bookingCartResponse?.voucherCode.isNullOrEmpty()) null else apartmentInfoModel.bookingCartResponse?.voucherCode
                            }

                            // Reports success only for a non-null response.
                            nativeBookingCartInterface.isNativeBookingAPISucceeded(true)
                        }
                        else nativeBookingCartInterface.isNativeBookingAPISucceeded(false)
                    }
                })
        }
        catch (e: Exception){
            nativeBookingCartInterface.isNativeBookingAPISucceeded(false)
            GuestAnalyticsHelper.traceCrashes(e, hashMapOf("Method Name" to "nativeBookingCart"))
        }
    }

    /**
     * Requests the consent texts for the current property in the user's language.
     */
    fun getPersonalDataProtection(): MutableLiveData<NativeBookingPersonalDataProtectionResponse> {
        val input = NativeBookingPersonalDataProtectionRequest()
        input.messageId = Utility.createRandomString()
        input.memberId = UserInfoSingleTon.info.profile.memberId.toString()
        input.language = Utility.getUserPreferenceLanguage()
        input.isChinaProperty =
            apartmentInfoModel.bookingSearchResultResponse?.propertyList?.firstOrNull()?.countryCode == ""

        val dataTokenValue = JwtToken().getOdxToken(
            gson.toJson(input).toByteArray().toString(Charsets.UTF_8),
            UserInfoSingleTon.info.token
        )
        return OdxRepository.getPersonalDataProtection(
            dataTokenValue,
            input
        )
    }

    /**
     * Join-and-book text is used when the apartment flow is join-and-book or the guest chose to
     * join; otherwise the member text.
     */
    fun getPdpaContent(): String {
        if (apartmentInfoModel.isJoinAndBook || paymentInfoViewModel.guestInformation?.isJoinASR == true) {
            return getPDPAJoinBookContent()
        }
        return getPDPAMemberContent()
    }

    /**
     * The server text wins when present, else the built-in HTML.
     */
    private fun getPDPAJoinBookContent(): String {
        return if (!dataProtectionContent?.joinAndBookTc.isNullOrEmpty()) {
            dataProtectionContent?.joinAndBookTc.toString()
        } else {
            "<div><span style=\"color: red;\">*&nbsp;</span>I consent to Northgate Holdings (<strong>Northgate</strong>) and its subsidiaries, their authorised agents and service providers (<strong>Northgate Group</strong>) processing my Personal Data for purpose of providing apartment(s) / room(s) and services in accordance with the <u><a href=\"https://www.stays.example/en/privacy-policy\" title=\"Northgate Data Protection Policy\" target=\"_blank\"><span style=\"\">Northgate Data Protection Policy.</span></a></u> I confirm that such consent (i) does not supersede any other marketing consents which I may have previously provided to the Northgate Group and are in addition to any rights which the Northgate Group may have at law on personal data; and (ii) continues until such consents are withdrawn.</div><div><br></div><div>I confirm I have read, understood, agreed and consented to the <u><a href=\"https://www.stays.example/en/member/benefits/terms\" title=\"Terms and Conditions of the Program\" target=\"_blank\"><span style=\"\">Terms and Conditions of the Programme</span></a></u> and Northgate website’s <u><a href=\"https://www.stays.example/en/terms-of-use\" title=\"Terms of Use and Legal Disclaimer\" target=\"_blank\"><span style=\"\">Terms of Use and Legal Disclaimer</span></a></u>.</div><div><br></div><div>If:&nbsp;</div><div>(i) <strong>you are an EU resident, or are making a reservation for a property located in the EU,</strong> and you have read and acknowledged the statement above.&nbsp;</div><div>(ii) <strong>you are not an EU resident, and you are making a reservation for a property located outside the EU</strong>, and you consent to the collection and processing of your personal data by the Northgate Group in accordance with the Northgate Data Protection Policy. For travel agents or parties making reservations or bookings on behalf of other individuals (<strong>Intermediaries</strong>), by checking this box, you agree with and consent to the <u><a href=\"https://www.stays.example/en/intermediaries-personal-data-policy\" title=\"conditions applicable to Intermediaries\" target=\"_blank\"><span style=\"\">conditions applicable to Intermediaries</span></a></u> and the Northgate Data Protection Policy.&nbsp;</div><div><br></div><div>If you are an EU resident, or if you are making a reservation for a property located within the EU, the personal data collected in this form are processed by the residence that you make your reservation at, which is a member of the Northgate Group, for purposes of processing your reservation in order to provide you with the services you had requested, as well as other purposes stated in the Northgate Data Protection Policy, on a contractual legal basis. Your personal data will be shared with members of the Northgate Group and disclosed to authorised third parties, agents, service providers and business partners of the Northgate Group as described in the Northgate Data Protection Policy. When your personal data is transferred to a non-EU country, the processing will be subject to the signature of the European Commission Model Contractual Clauses. For further information, please refer to the <u><a href=\"https://www.stays.example/en/privacy-policy\" title=\"Northgate Data Protection Policy\" target=\"_blank\"><span style=\"\">Northgate Data Protection Policy</span></a></u> or contact the <u><a href=\"https://www.stays.example/en/privacy-policy#anchorLink\" title=\"relevant Data Protection officer\" target=\"_blank\"><span style=\"\">relevant Data Protection officer</span></a></u>.&nbsp;</div><div><br></div>"
        }
    }

    /**
     * Same rule for the member consent text.
     */
    private fun getPDPAMemberContent(): String {
        return if (!dataProtectionContent?.membersOthersTc.isNullOrEmpty()) {
            dataProtectionContent?.membersOthersTc.toString()
        } else {
            "<div><span style=\"color: red;\">*&nbsp;</span>I consent to Northgate Holdings (<b>Northgate</b>) and its subsidiaries, their authorised agents and service providers (<b>Northgate Group</b>) processing my Personal Data for purpose of providing apartment (s) / room(s) and services to me in accordance with the <u><a href=\"https://www.stays.example/en/privacy-policy\" title=\"Northgate Data Protection Policy\" target=\"_blank\"><span style=\"\">Northgate Data Protection Policy</span></a></u>. I confirm that such consent (i) does not supersede any other marketing consents which I may have previously provided to the Northgate Group and are in addition to any rights which the Northgate Group may have at law on personal data; and (ii) continues until such consents are withdrawn.</div><div><br></div><div>If:</div><div>(i) <b>you are an EU resident, or are making a reservation for a property located in the EU</b>, and you have read and acknowledged the statement above.&nbsp;</div><div>(ii) <b>you are not an EU resident, and you are making a reservation for a property located outside the EU</b>, and you consent to the collection and processing of your personal data by the Northgate Group in accordance with the Northgate Data Protection Policy. For travel agents or parties making reservations or bookings on behalf of other individuals (Intermediaries), by checking this box, you agree with and consent to the <u><a href=\"https://www.stays.example/en/intermediaries-personal-data-policy\" title=\"conditions applicable to Intermediaries\" target=\"_blank\"><span>conditions applicable to Intermediaries</span></a></u> and the Northgate Data Protection Policy.&nbsp;</div><div><br></div><div>If you are an EU resident, or if you are making a reservation for a property located within the EU, the personal data collected in this form are processed by the residence that you make your reservation at, which is a member of the Northgate Group, for purposes of processing your reservation in order to provide you with the services you had requested, as well as other purposes stated in the Northgate Data Protection Policy, on a contractual legal basis. Your personal data will be shared with members of the Northgate Group and disclosed to authorised third parties, agents, service providers and business partners of the Northgate Group as described in the Northgate Data Protection Policy. When your personal data is transferred to a non-EU country, the processing will be subject to the signature of the European Commission Model Contractual Clauses. For further information, please refer to the <u><a href=\"https://www.stays.example/en/privacy-policy\" title=\"Northgate Data Protection Policy\" target=\"_blank\"><span>Northgate Data Protection Policy</span></a></u> or contact the <u><a href=\"https://www.stays.example/en/privacy-policy#anchorLink\" title=\"relevant Data Protection officer\" target=\"_blank\"><span>relevant Data Protection officer</span></a></u>.&nbsp;</div><div><br></div><div><br></div>"
        }
    }

    fun getGlobalPropertyConfigurations(): MutableLiveData<List<PropertyInfoResponse>> {

        // The input carries a message id, the member id and the selected property code.
        val input = PropertyInfoInput(
            Utility.createRandomString(),
            UserInfoSingleTon.info.profile.memberId.toString(),
            listOf(selectedPropertyCode),
            ""
        )

        val jsonData = gson.toJson(input)
        val byteArray: ByteArray = jsonData.toByteArray()
        val strText = byteArray.toString(charset = Charsets.UTF_8)

        val dataTokenValue = JwtToken().getOdxToken(
            strText,
            UserInfoSingleTon.info.token
        )

        return OdxRepository.getGlobalPropertyConfigurations(
            dataTokenValue,
            input
        )
    }


    /**
     * Requests the card types accepted by the selected property.
     */
    fun getCCBinCards(): MutableLiveData<PropertySupportedCardOutput> {
        val input = PropertySupportedCardInput()
        input.messageId = Utility.createRandomString()
        input.memberId = UserInfoSingleTon.info.profile.memberId.toString()
        input.propertyCode = selectedPropertyCode


        val jsonData = gson.toJson(input)
        val byteArray: ByteArray = jsonData.toByteArray()
        val strText = byteArray.toString(charset = Charsets.UTF_8)

        val dataTokenValue = JwtToken().getOdxToken(
            strText,
            UserInfoSingleTon.info.token
        )

        return OdxRepository.getccBinCards(dataTokenValue, input)

    }


    /**
     * Copies the list into a new list and, when it is not empty, takes the first property's
     * accepted cards; an empty input leaves the card list unchanged.
     */
    fun processGlobalProperties(propertyListMain: List<PropertyInfoResponse>) {
        val propertyList: MutableList<PropertyInfoResponse> = mutableListOf()

        for (item in propertyListMain) {
            propertyList.add(item)
        }

        globalProperties = propertyList

        if (globalProperties.isNotEmpty()) {
            lstSupportedCreditCards = globalProperties[0].propertyDetails.cardSupported
        }

    }


    /**
     * Requests the member's saved credit cards.
     */
    fun getCreditCardList(): MutableLiveData<CreditCardOutput> {

        val input = CreditCardInput(
            Utility.createRandomString(),
            "",
            UserInfoSingleTon.info.profile.memberId.toString()
        )

        val jsonData = gson.toJson(input)
        val byteArray: ByteArray = jsonData.toByteArray()
        val strText = byteArray.toString(charset = Charsets.UTF_8)

        val dataTokenValue = JwtToken().getOdxToken(
            strText,
            UserInfoSingleTon.info.token
        )

        return OdxRepository.getCreditCards(dataTokenValue, input)

    }

    /**
     * Prepares saved cards for display: last four digits as display name, expiry as
     * month/two-digit year, and enabled only when the property accepts the card type. A default
     * card of an accepted type is copied into the payment card information.
     */
    fun processCreditCards(lstCreditCards: List<CreditCard>): List<CreditCard> {

        var lstCreditCardsOutput: List<CreditCard> = mutableListOf()

        if (lstCreditCards.isNotEmpty()) {
            lstCreditCardsOutput = lstCreditCards.toList().sortedBy { it.creditCardDisplayName }.toList()

            for (item in lstCreditCards) {
                // Numbers shorter than 4 characters throw StringIndexOutOfBoundsException.
                item.creditCardDisplayName = item.ccNumber.substring(item.ccNumber.length - 4)

                // Splits on runs of non-digits, so an MM/YYYY expiry becomes MM/YY; a value with
                // no separator is left as it is.
                val values = item.ccExpiryDate.split(Regex("[^0-9]+"))
                if (values.size > 1) {
                    var month = values[0]
                    var year = values[1]

                    if (year.length > 3) {
                        year = year.substring(year.length - 2)
                    }

                    item.ccExpiryDate = "$month/$year"
                }

                // Card types are matched case-insensitively.
                val ccType =
                    lstSupportedCreditCards.firstOrNull { it.cardType?.lowercase() == item.ccType.lowercase() }

                if (ccType != null) {
                    if (item.isDefault) {
                        if (paymentInfoViewModel.cardInformation == null) {
                            paymentInfoViewModel.cardInformation = CardInformation()
                        }

                        paymentInfoViewModel.cardInformation!!.cardHolderName = item.ccHolderName
                        paymentInfoViewModel.cardInformation!!.expireDate = item.ccExpiryDate
                        paymentInfoViewModel.cardInformation!!.cardNumber = item.ccNumber
                        paymentInfoViewModel.cardInformation!!.cardCode = item.ccType
                        // seriesCode takes the full card number here.
                        paymentInfoViewModel.cardInformation!!.seriesCode = item.ccNumber
                        paymentInfoViewModel.cardInformation!!.isDefault = item.isDefault
                        paymentInfoViewModel.cardInformation!!.creditCardDisplayName =
                            item.creditCardDisplayName
                        paymentInfoViewModel.cardInformation!!.oPGToken = item.opgToken
                        paymentInfoViewModel.cardInformation!!.merchantID = item.merchantId
                    }


                    item.enabled = true
                } else {
                    item.enabled = false
                }

                // Overrides the flags set above; unsupported cards also lose their default mark.
                item.enabled = ccType != null
                if (!item.enabled) {
                    item.isDefault = false
                }
            }
        }

        // Enabled cards first
        lstCreditCardsOutput = lstCreditCardsOutput.sortedBy { !it.enabled }

        return lstCreditCardsOutput
    }

    /**
     * Replaces the accepted card list with the response's card types, each unselected; an empty
     * response keeps the old list.
     */
    fun processPropertySupportedCards(propertySupportedCardOutput: PropertySupportedCardOutput) {

        if (propertySupportedCardOutput.cardDetails.isNotEmpty()) {

            if (lstSupportedCreditCards.isNotEmpty()) {
                lstSupportedCreditCards.clear()
            } else {
                lstSupportedCreditCards = ArrayList()
            }

            for (item in propertySupportedCardOutput.cardDetails) {
                val cardSupported = CardSupported()
                cardSupported.cardType = item.cardType
                cardSupported.isSelectedCard = false

                lstSupportedCreditCards.add(cardSupported)
            }
        }
    }

    /**
     * Builds the price distribution request: the redeemed amount, journey type, voucher details,
     * minimum payment, rates and one folio entry per displayed room with its add-on totals.
     */
    private fun priceDistributionRequestFormation(isRemoveVoucher: Boolean = false): NativeBookingPriceDistributionRequest {

        // A response object exists before the request is sent.
        if (paymentInfoViewModel.priceDistributionResponse == null) {
            paymentInfoViewModel.priceDistributionResponse =
                NativeBookingPriceDistributionResponse()
        }
        val nwRq: NativeBookingPriceDistributionRequest = NativeBookingPriceDistributionRequest()
        nwRq.memberId = UserInfoSingleTon.info.profile.memberId ?: ""
        nwRq.messageId = Utility.createRandomString()
        nwRq.language = Utility.userPreferenceLanguage
        nwRq.token = UserInfoSingleTon.info.token

        // Long currencies send the redeemed amount truncated: "1234.7" becomes "1234"; others send
        // it as a double.
        var redeemedAmount = if (isLongCurrency(propertyCurrencyCode)) {
            sliderAmountredeemed.toDouble().toInt()
        } else {
            sliderAmountredeemed.toDouble()
        }
        nwRq.totalAmountRedeemed = redeemedAmount.toString()

        // Modify journeys send "modify" and copy the voucher-tagged reservations; other journeys
        // send "initiate".
        if (NBJourneyType == NativeBookingJourneyType.BookingFromManageReservation) {
            nwRq.journey = "modify"
            if (modifyReservation?.voucherTaggedReservation != null && !modifyReservation?.voucherTaggedReservation!!.isEmpty()) {
                if (nwRq.voucherTaggedReservation == null) {
                    nwRq.voucherTaggedReservation = ArrayList()
                }
                for (res in modifyReservation?.voucherTaggedReservation!!) {
                    var taggedReservation = NBVoucherTaggedReservationDetails()
                    taggedReservation.confirmationNumber = res.confirmationNo
                    taggedReservation.voucherRedemptionAmount = res.voucherRedemptionAmount
                    taggedReservation.totalBookingAmount = res.totalBookingAmount
                    nwRq.voucherTaggedReservation?.add(taggedReservation)
                }

            }
        } else {
            nwRq.journey = "initiate"
        }

        // A voucher adds its type. Free-stay and package vouchers send the total voucher amount;
        // other vouchers send their redeem amount, discount and minimum spend.
        if (!isRemoveVoucher && voucherInfoModel?.selectedVoucher != null) {
            nwRq.voucherType = voucherInfoModel?.selectedVoucher?.category
            if (voucherInfoModel?.selectedVoucher?.category?.lowercase() != "free-stay".lowercase() && voucherInfoModel?.selectedVoucher?.category?.lowercase() != "package".lowercase()) {
                nwRq.voucherAmount =
                    voucherInfoModel?.voucherRedeemAmount(paymentInfoViewModel)?.toString()
                nwRq.discountRate = voucherInfoModel?.selectedVoucher?.discountPercentage.toString()
                // When modifying, a positive minimum spend from the reservation replaces the
                // voucher's.
                if (NBJourneyType == NativeBookingJourneyType.BookingFromManageReservation && (modifyReservation?.minSpendAmount
                        ?: 0.0) > 0.0
                ) {
                    nwRq.voucherMinSpend = modifyReservation?.minSpendAmount
                } else {
                    nwRq.voucherMinSpend = voucherInfoModel?.selectedVoucher?.minSpent
                }
            } else {
                nwRq.voucherAmount = paymentInfoViewModel.totalVoucherPropertyCurrencyAmount
            }
            // With no promotion code and a cash or discount voucher, the minimum payment comes
            // from the reservation when modifying with a positive value, else from the voucher.
            if (!isPromoCodeApplied() && voucherInfoModel!!.isCashOrDiscountVoucher(
                    voucherInfoModel?.selectedVoucher?.category.toString()
                )
            ) {
                // Forced unwrap: a modify journey with a null minimum payment throws here.
                if (NBJourneyType == NativeBookingJourneyType.BookingFromManageReservation && (modifyReservation?.minPaymentAmount!! > 0.0)) {
                    nwRq.minimumPaymentAmount = modifyReservation?.minPaymentAmount.toString()
                } else {
                    nwRq.minimumPaymentAmount = voucherInfoModel?.selectedVoucher?.minimumPaymentAmount
                }
            } else {
                // Other voucher types take the property's minimum payment.
                nwRq.minimumPaymentAmount =
                    apartmentInfoModel.bookingSearchResultResponse?.propertyList?.firstOrNull()?.minimumPaymentAmount
            }
        } else if (isPromoCodeApplied()) {
            // A promotion code without a voucher also takes the property's minimum payment.
            nwRq.minimumPaymentAmount =
                apartmentInfoModel.bookingSearchResultResponse?.propertyList?.firstOrNull()?.minimumPaymentAmount
        }
        nwRq.redeemCurrencyConversionRate = _currencyConversionRate
        nwRq.dollarPerPoint = _pointRate
        nwRq.corporateCode = selectedCorporateCode ?: ""
        nwRq.currency = propertyCurrencyCode
        if (apartmentInfoModel.bookingSearchResultResponse?.propertyList != null) {
            nwRq.asrParticipating =
                apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(
                    0
                )?.asrParticipating
        }

        // One folio per displayed room, in list order; the response folio is read by the same
        // index.
        nwRq.folio = ArrayList()
        for (room in apartmentInfoModel.displaySelectedRoomsList!!) {
            var totalPrice = 0.0
            var totalTax = 0.0
            // Only selected add-ons are added to the room's totals.
            if (room.second.addOnList != null && !room.second.addOnList!!.isEmpty()) {

                val selectedAddOns =
                    room.second.addOnList?.filter { addOns -> addOns.isAddOnSelected }
                selectedAddOns?.forEach {
                    // Airport transfers add the selected option of each group, before tax and tax
                    // kept apart.
                    if (it.airportTransfer.size > 0) {
                        // Airport transfers are charged by the selected option of each group
                        it.airportTransfer.forEach {
                            val airportTransfer =
                                it.value?.firstOrNull { it.isAirportTranferSelected }
                            if (airportTransfer != null) {
                                val selectedAirportTransfer =
                                    it.value?.first { it.isAirportTranferSelected }
                                totalPrice += selectedAirportTransfer?.totalPriceBeforeTax?.let {
                                    it.toDouble()
                                }
                                    ?: 0.0
                                totalTax += selectedAirportTransfer?.totalTaxAmount?.let {
                                    it.toDouble()
                                }
                                    ?: 0.0
                            }
                        }

                    } else {
                        // Per-stay and per-night add-ons add their adult and child totals once.
                        if (it.getPricingType() == AddOnsPricingType.PerStay ||
                            it.getPricingType() == AddOnsPricingType.PerNight
                        ) {
                            totalPrice += (it.totalChildPriceBeforeTax?.let {
                                it.toDouble()
                            } ?: 0.0) + (it.totalPriceBeforeTax?.let {
                                it.toDouble()
                            } ?: 0.0)
                            totalTax += (it.totalTaxAmount?.let {
                                it.toDouble()
                            } ?: 0.0) + (it.totalChildTaxAmount?.let {
                                it.toDouble()
                            } ?: 0.0)
                        } else {
                            // Other pricing types are charged per adult and per child
                            totalPrice += (it.totalPriceBeforeTax?.let { it.toDouble() }
                                ?: 0.0) * Integer.parseInt(it.selectedAdultsCount) + (it.totalChildPriceBeforeTax?.let { it.toDouble() }
                                ?: 0.0) * Integer.parseInt(it.selectedChildsCount)
                            totalTax += (it.totalTaxAmount?.let { it.toDouble() }
                                ?: 0.0) * Integer.parseInt(it.selectedAdultsCount) + (it.totalChildTaxAmount?.let { it.toDouble() }
                                ?: 0.0) * Integer.parseInt(it.selectedChildsCount)
                        }

                    }

                }
            }
            // Only accommodation, tax, add-ons and rate plan fields carry values; the other
            // charges are empty strings.
            nwRq.folio.add(Folio().apply {
                this.accomm = room.second.totalStayRate
                this.accommTax = room.second.totalTax
                this.extras = ""
                this.extrasTax = ""
                this.gas = ""
                this.gasTax = ""
                this.pabx = ""
                this.pabxTax = ""
                this.electricity = ""
                this.electricityTax = ""
                this.water = ""
                this.waterTax = ""
                this.addons = totalPrice.toString()
                this.addonsTax = totalTax.toString()
                this.pmsId = ""
                this.confirmationNumber = ""
                this.ratePlanIdentifier = room.second.ratePlanIdentifier
                this.ratePlanTemplate = room.second.ratePlanTemplate
            })
        }
        return nwRq
    }

    /**
     * Builds the price distribution request and sends it.
     */
    fun priceDistribution(): MutableLiveData<NativeBookingPriceDistributionResponse> {
        val priceDistributionRequest: NativeBookingPriceDistributionRequest =
            priceDistributionRequestFormation()
        var rq = gson.toJson(priceDistributionRequest)
        val bytes = rq.toByteArray(Charsets.UTF_8)
        val token =
            JwtToken().getOdxToken(String(bytes, Charsets.UTF_8), UserInfoSingleTon.info.token)
        return OdxRepository.priceDistribution(token, priceDistributionRequest)
    }

    /**
     * Builds the modified booking details request and sends it.
     */
    fun modifyReservation(): MutableLiveData<ModifiedBookingDetailsOutput> {
        val modifiedBookingDetailsRequestBody = formModifiedBookingDetailsRequest()
        val bodyString = gson.toJson(modifiedBookingDetailsRequestBody).toByteArray(Charsets.UTF_8)
            .toString(Charsets.UTF_8)
        return OdxRepository.modifyReservation(
            JwtToken().getOdxToken(
                bodyString,
                UserInfoSingleTon.getInfo().token
            ), modifiedBookingDetailsRequestBody
        )
    }

    /**
     * Points with grouping and no decimals, rounded HALF_UP by the formatter; the width of 10
     * leaves trailing spaces, so "12345.6" becomes "12,346" followed by four spaces.
     */
    fun getFormattedPointsString(points: String?): String {
        var localePoints = ""
        if (!points.isNullOrEmpty()) {
            localePoints = String.format("%,-10.0f", points.toDouble())
        }
        return localePoints
    }

    /**
     * Applies the price distribution to each displayed room by index: redeemed points and amounts,
     * room totals, payable now or later, nightly rates and selected add-ons. The totals, card
     * optionality, voucher removal, bonus totals, redeemable points and due amount are all
     * recomputed inside the room loop, so the last room's pass gives the final values.
     */
    fun parsePriceDistributionResponse(
        response: NativeBookingPriceDistributionResponse,
        nativeBookingViewModel: NativeBookingViewModel,
        isRemoveVoucher: Boolean = false
    ) {

        // Stored first, since everything below reads the folio through it.
        paymentInfoViewModel.priceDistributionResponse = response


        // Night display dates use month and day; Japanese, Chinese and Korean get literal
        // characters in quotes.
        val checkOutDateformat: String =
            if (Utility.getUserPreferenceLanguage()
                    .lowercase() == "ja-JP".lowercase()
            ) {
                "MMM'月' dd'日'"
            } else if (Utility.getUserPreferenceLanguage()
                    .lowercase() == "zh-CN".lowercase()
            ) {
                "MMM dd'日'"
            } else if (Utility.getUserPreferenceLanguage()
                    .lowercase() == "ko-KR".lowercase()
            ) {
                "MMM dd'일'"
            } else {
                "dd MMM"
            }


        // Running totals across the rooms of this call.
        var totalPayableNow = 0.0
        var totalPayableLater = 0.0
        // The folio must have at least one entry per displayed room; get(i) throws otherwise.
        for (i in 0 until apartmentInfoModel.displaySelectedRoomsList!!.size) {
            apartmentInfoModel.displaySelectedRoomsList!![i].second.displayBonusPointsRedeemed =
                (paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.bonusPointsRedeemed
                    ?: "")
            apartmentInfoModel.displaySelectedRoomsList!![i].second.displayBonusAmountRedeemed =
                getAmountStringWithPropertyCurrency(
                    (paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.bonusAmountRedeemed
                        ?: "")
                ).toString()
            apartmentInfoModel.displaySelectedRoomsList!![i].second.bonusAmountRedeemed =
                (paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.bonusAmountRedeemed
                    ?: "")
            apartmentInfoModel.displaySelectedRoomsList!![i].second.campaignName =
                (paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.campaignName ?: "")
            apartmentInfoModel.displaySelectedRoomsList!![i].second.displayAmountRedeemed =
                (paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.amountRedeemed
                    ?: "")
            apartmentInfoModel.displaySelectedRoomsList!![i].second.displayPointsRedeemed =
                getFormattedPointsString(
                    paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.pointsRedeemed
                )

            // Redeemed charges per room are points amount plus bonus amount; redeemed points are
            // points plus bonus points.
            val totalRedeemASRPointsChargesRoomWise: String = (
                (paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.amountRedeemed
                    ?.toDouble() ?: 0.0).plus(
                    paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.bonusAmountRedeemed
                        ?.toDouble() ?: 0.0
                )
                ).toString()
            val totalPointsRedeemedRoomWise: String = (
                (paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.pointsRedeemed
                    ?.toDouble() ?: 0.0).plus(
                    paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.bonusPointsRedeemed
                        ?.toDouble() ?: 0.0
                )
                ).toString()

            apartmentInfoModel.displaySelectedRoomsList!![i].second.totalRedeemASRPointsChargesRoomWisePropertyCurrency =
                totalRedeemASRPointsChargesRoomWise
            apartmentInfoModel.displaySelectedRoomsList!![i].second.totalPointsRedeemedRoomWise =
                getFormattedPointsString(
                    totalPointsRedeemedRoomWise
                )

            apartmentInfoModel.displaySelectedRoomsList!![i].second.totalVoucherRedeemedRoomWisePropertyCurrency =
                paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.voucherRedeemed

            // Room total = accommodation + tax + add-ons + add-on tax: 200, 20, 30 and 3 give
            // 253.0.
            apartmentInfoModel.displaySelectedRoomsList!![i].second.totalChargesRoomWisePropertyCurrency =
                (
                    (
                        (
                            (paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.accomm
                                ?.toDouble() ?: 0.0).plus(
                                paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.accommTax
                                    ?.toDouble() ?: 0.0
                            )
                            ).plus(
                                paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.addons
                                    ?.toDouble() ?: 0.0
                            )
                        ).plus(
                            paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.addonsTax
                                ?.toDouble() ?: 0.0
                        )
                    ).toString()

            // Prepaid rooms pay now: the room total minus redeemed, bonus and voucher amounts.
            if (apartmentInfoModel.displaySelectedRoomsList!![i].second.ratePlanPaymentType?.lowercase() == "Prepaid"
                    .lowercase()
            ) {
                apartmentInfoModel.displaySelectedRoomsList!![i].second.totalPayableNowRoomWisePropertyCurrency =
                    (
                        (((apartmentInfoModel.displaySelectedRoomsList!![i].second.totalChargesRoomWisePropertyCurrency?.toDouble() ?: 0.0).minus(
                            paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.amountRedeemed
                                ?.toDouble() ?: 0.0
                        )).minus(
                                paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.bonusAmountRedeemed
                                    ?.toDouble() ?: 0.0
                            )
                        ).minus(
                                paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.voucherRedeemed
                                    ?.toDouble() ?: 0.0
                            )
                        ).toString()

                // The running total is written after each prepaid room and converted to pref
                // currency with prefCurrencyConversionRate.
                totalPayableNow += apartmentInfoModel.displaySelectedRoomsList!![i].second.totalPayableNowRoomWisePropertyCurrency?.toDouble()
                    ?: 0.0

                paymentInfoViewModel.totalPayableAmountPropertyCurrency =
                    totalPayableNow.toString()

                paymentInfoViewModel.totalPayablePrefCurrencyAmount =
                    (paymentInfoViewModel.totalPayableAmountPropertyCurrency.toDouble() * prefCurrencyConversionRate.toDouble()).toString()
            } else {
                // Other rooms pay later: the same total minus redeemed, bonus and voucher amounts.
                var outStandingAmount =
                    (((((paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.accomm?.toDouble()
                        ?: 0.0).plus(
                            paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.accommTax
                                ?.toDouble() ?: 0.0
                        )).plus(
                            paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.addons?.toDouble()
                                ?: 0.0
                        )).plus(
                            paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.addonsTax
                                ?.toDouble() ?: 0.0
                        )).minus(
                            (
                                (
                                    paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.amountRedeemed
                                        ?.toDouble() ?: 0.0
                                    ).plus(
                                        paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.bonusAmountRedeemed
                                            ?.toDouble() ?: 0.0
                                    )
                                ).plus(
                                    paymentInfoViewModel.priceDistributionResponse?.folio?.get(i)?.voucherRedeemed
                                        ?.toDouble() ?: 0.0
                                )
                            )
                        )

                // Double.toString uses an exponent for values below 1e-3 or from 1e7 up. Such
                // values are rounded to 7 significant digits and then to 2 decimals, so a leftover
                // like 1.0E-14 becomes 0.0.
                if (outStandingAmount.toString().contains("E")) {
                    outStandingAmount = BigDecimal(outStandingAmount, MathContext.DECIMAL32)
                        .setScale(2, RoundingMode.HALF_EVEN).toDouble()
                }

                // Zero or negative balances are stored as "0".
                apartmentInfoModel.displaySelectedRoomsList!![i].second.totalPayableLaterRoomWisePropertyCurrency =
                    if (outStandingAmount <= 0) "0" else outStandingAmount.toString()

                totalPayableLater += apartmentInfoModel.displaySelectedRoomsList!![i].second.totalPayableLaterRoomWisePropertyCurrency?.toDouble()
                    ?: 0.0

                // Stored as "0" when the running total is negative, and converted to pref
                // currency.
                paymentInfoViewModel.outstandingAmountPropertyCurrency =
                    if (totalPayableLater < 0) "0" else totalPayableLater.toString()

                paymentInfoViewModel.outstandingAmountPrefCurrency =
                    (paymentInfoViewModel.outstandingAmountPropertyCurrency.toDouble() * prefCurrencyConversionRate.toDouble()).toString()
            }


            //nightly rates
            if (apartmentInfoModel.displaySelectedRoomsList!![i].second.nightlyRate == null || apartmentInfoModel.displaySelectedRoomsList!![i].second.nightlyRate.isNullOrEmpty()) {
                // A missing nightly list becomes an empty one.
                apartmentInfoModel.displaySelectedRoomsList!![i].second.nightlyRate =
                    arrayListOf<NightlyRate>()
            } else {
                apartmentInfoModel.displaySelectedRoomsList!![i].second.nightlyRate.apply {
                    this?.forEach {
                        if (!it.date.isNullOrEmpty()) {
                            // Dates containing "/" are read as MM/dd/yyyy; others go through
                            // convertDate with the display pattern.
                            if (it.date!!.contains("/")) {
                                it.displayDate = DateConversionUtil.getFormattedDateFromFormattedString(
                                    it.date.toString(),
                                    "MM/dd/yyyy",
                                    checkOutDateformat
                                )
                            } else {
                                it.displayDate =
                                    DateConversionUtil.convertDate(
                                        it.date.toString(),
                                        checkOutDateformat
                                    )
                            }
                        }
                        it.displayPriceWithTaxAndFee = it.priceWithTaxAndFee
                    }
                }
            }


            //Addon list
            //Prepare addon list to binding for display purpose
            if (apartmentInfoModel.displaySelectedRoomsList?.get(i)?.second?.addOnList != null && !apartmentInfoModel.displaySelectedRoomsList?.get(i)?.second?.addOnList.isNullOrEmpty())
            {
                // The list is created only when missing.
                if (apartmentInfoModel.displaySelectedRoomsList?.get(i)?.second?.selectedAddOnList == null)
                    apartmentInfoModel.displaySelectedRoomsList?.get(i)?.second?.selectedAddOnList =
                        arrayListOf()

                // Copies of the selected add-ons are collected into the selectedAddOnList of the
                // first displayed room.
                apartmentInfoModel.displaySelectedRoomsList?.get(i)?.second?.addOnList
                    ?.filter { addon -> addon.isAddOnSelected }
                    ?.map { selectedAddon ->
                        if (selectedAddon.airportTransfer.isNotEmpty()) {
                            // Each transfer group adds a copy of its selected option, titled with
                            // its own title.
                            selectedAddon.airportTransfer.forEach { transfer ->
                                transfer.value?.find { it.isAirportTranferSelected == true }
                                    .let {
                                        if (it != null) {
                                            val selectedTransfer =
                                                transfer.value?.first { it.isAirportTranferSelected == true }
                                            selectedTransfer.let {
                                                val selectedTransferCopy =
                                                    Utility.createCopyOfAddon(it!!)
                                                selectedTransferCopy.displayTitle = selectedTransferCopy.title
                                                apartmentInfoModel.displaySelectedRoomsList?.get(0)?.second?.selectedAddOnList?.add(
                                                    selectedTransferCopy
                                                )
                                            }
                                        }
                                    }
                            }
                        } else if (selectedAddon.selectedChildsCount.isNotEmpty()) {
                            // With a child count present, a positive adult or child count adds a
                            // copy titled with the total number of people, such as "3 x
                            // Breakfast"; zero counts add the add-on itself.
                            if (selectedAddon.selectedChildsCount.toInt() > 0 || selectedAddon.selectedAdultsCount.toInt() > 0) {
                                val selectedAddonCopy =
                                    Utility.createCopyOfAddon(selectedAddon)
                                // Number of persons (children plus adults) the addon is booked for
                                val personCount =
                                    selectedAddon.selectedChildsCount.toInt() + (selectedAddon.selectedAdultsCount.toIntOrNull() ?: 0)
                                selectedAddonCopy.let {
                                    it.displayTitle = "$personCount x ${it.title}"
                                }
                                apartmentInfoModel.displaySelectedRoomsList?.get(0)?.second?.selectedAddOnList!!.add(
                                    selectedAddonCopy
                                )
                            } else
                                apartmentInfoModel.displaySelectedRoomsList?.get(0)?.second?.selectedAddOnList!!.add(
                                    selectedAddon
                                )
                        }
                        selectedAddon
                    }

                // Voucher Redemption handling
                // Initially set the 0th index always for the voucher redemption
                if (voucherInfoModel?.selectedVoucher != null && (voucherInfoModel?.selectedVoucher?.category == "rate" || voucherInfoModel?.selectedVoucher?.category == "discount_rate")) {
                    // Rate and discount_rate vouchers show the voucher title, or the English
                    // title, in the first room's voucher field.
                    apartmentInfoModel.displaySelectedRoomsList?.get(0)?.second?.totalVoucherRedeemedRoomWisePropertyCurrency =
                        voucherInfoModel?.selectedVoucher?.voucherTitle
                            ?: voucherInfoModel?.selectedVoucher?.voucherEnTitle
                } else if (!apartmentInfoModel.displaySelectedRoomsList?.get(0)?.second?.totalVoucherRedeemedRoomWisePropertyCurrency.isNullOrEmpty()
                    && apartmentInfoModel.displaySelectedRoomsList?.get(0)?.second?.totalVoucherRedeemedRoomWisePropertyCurrency != "0"
                )
                    apartmentInfoModel.displaySelectedRoomsList?.get(0)?.second?.totalVoucherRedeemedRoomWisePropertyCurrency =
                        apartmentInfoModel.displaySelectedRoomsList?.get(0)?.second?.totalVoucherRedeemedRoomWisePropertyCurrency
                            ?: ""
            }


            // Total charges = payable now + payable later, also converted to pref currency.
            paymentInfoViewModel.totalPropertyCurrencyAmount =
                (paymentInfoViewModel.totalPayableAmountPropertyCurrency.toDouble() + paymentInfoViewModel.outstandingAmountPropertyCurrency.toDouble()).toString()

            paymentInfoViewModel.totalChargesPrefCurrencyAmount =
                (paymentInfoViewModel.totalPropertyCurrencyAmount.toDouble() * prefCurrencyConversionRate.toDouble()).toString()

            // Card optionality is worked out again from the distributed figures.
            apartmentInfoModel.isCCOptionalPayment = false
            if (isCorporateCodeApplied()) {
                val filteredRooms =apartmentInfoModel.viewSelectedRooms?.filter {
                    it.second?.ratePlanPaymentType.equals(
                        Configurations.NativeBookingRoomPaymentType.CCOptional.toString(),
                        true
                    )
                }
                // All rooms CCOptional makes the card optional. With only some CCOptional rooms,
                // it becomes optional when those rooms owe something later while prepaid rooms owe
                // nothing now and guaranteed rooms owe nothing later.
                if (filteredRooms != null && filteredRooms.size == apartmentInfoModel.viewSelectedRooms?.size) {
                    apartmentInfoModel.isCCOptionalPayment = true
                } else if (!filteredRooms.isNullOrEmpty() && (apartmentInfoModel.displaySelectedRoomsList?.filter { room ->
                        room.second.ratePlanPaymentType.equals(
                            Configurations.NativeBookingRoomPaymentType.CCOptional.toString(),
                            true
                        )
                    }?.sumOf { room -> room.second.totalPayableLaterRoomWisePropertyCurrency?.toDouble() ?: 0.0 } ?: 0.0) > 0) {

                    if ((apartmentInfoModel.displaySelectedRoomsList?.filter { room ->
                            room.second.ratePlanPaymentType.equals(
                                Configurations.NativeBookingRoomPaymentType.Prepaid.toString(),
                                true
                            )
                        }?.sumOf { room -> room.second.totalPayableNowRoomWisePropertyCurrency?.toDouble() ?: 0.0 }
                            ?: 0.0) <= 0 && (apartmentInfoModel.displaySelectedRoomsList?.filter { room ->
                            room.second.ratePlanPaymentType.equals(
                                Configurations.NativeBookingRoomPaymentType.Guaranteed.toString(),
                                true
                            )
                        }?.sumOf { room -> room.second.totalPayableLaterRoomWisePropertyCurrency?.toDouble() ?: 0.0 }
                            ?: 0.0) <= 0
                    ) apartmentInfoModel.isCCOptionalPayment = true
                }
            }

            // Removing the voucher clears it and its code, and the journey goes back to Normal
            // unless it came from offers or a reservation change.
            if (isRemoveVoucher) {
                voucherInfoModel?.selectedVoucher = null
                voucherInfoModel?.isCashDiscountVoucherCodeApplied = false
                selectedVoucherCode = ""
                if (NBJourneyType != Configurations.NativeBookingJourneyType.BookingFromOffers && NBJourneyType != Configurations.NativeBookingJourneyType.BookingFromManageReservation) {
                    NBJourneyType = Configurations.NativeBookingJourneyType.Normal
                }
                apartmentInfoModel.setMaxNoOfApartment(ASRApplication.applicationContext())
            }

            // Bonus totals start at "0" and are filled only when bonus amounts exist.
            apartmentInfoModel.totalBonusPointsRedeemed = "0"
            apartmentInfoModel.totalBonusAmountRedeemed = "0"

            // Empty bonus amounts count as 0.
            apartmentInfoModel.totalBonusAmountToRedeem =
                paymentInfoViewModel.priceDistributionResponse?.folio?.sumOf { it.bonusAmountRedeemed?.ifEmpty { 0 }?.toString()?.toDouble() ?: 0.0 }
                    ?: 0.0
            if (apartmentInfoModel.totalBonusAmountToRedeem > 0) {
                // The points total is shown as text, and the amount is formatted in the property
                // currency.
                apartmentInfoModel.totalBonusPointsRedeemed = (paymentInfoViewModel.priceDistributionResponse?.folio?.sumOf { it.bonusPointsRedeemed?.ifEmpty { 0 }?.toString()?.toDouble() ?: 0.0 }).toString()
                apartmentInfoModel.totalBonusAmountRedeemed =
                    getAmountStringWithPropertyCurrency(apartmentInfoModel.totalBonusAmountToRedeem.toString())
            }


            // Runs after the bonus totals, which it subtracts.
            getRedeemablePoints(nativeBookingViewModel)

            // AmountDue
            paymentInfoViewModel.amountDueDisplay =
                getAmountStringWithPropertyCurrency(calculateAmountDue().toString())
        }
    }

    /**
     * Sums the redeemable points of the selected rooms and their add-ons, adjusts them for
     * promo codes, vouchers and bonus points, caps them at the member's available points and
     * publishes the result to the payment view model.
     */
     fun getRedeemablePoints(nativeBookingViewModel: NativeBookingViewModel) {
        // totalBaseRedeemablePoints collects add-on points only; package vouchers add it to their
        // room points.
        var totalRedeemablePoints = 0.0
        var totalBaseRedeemablePoints = 0.0

        // Room points come from each plan's redeemASRpoints; missing or non-numeric values count
        // as 0.
        apartmentInfoModel!!.displaySelectedRoomsList!!.map { roomInfo ->
            val ratePlan = roomInfo.second
            val redeemPoints = ratePlan?.redeemASRpoints

            val redeemableVal: Double = if (!redeemPoints.isNullOrEmpty())
                redeemPoints.toDoubleOrNull() ?: 0.0
            else 0.0
            totalRedeemablePoints += redeemableVal

            val earnPoints = ratePlan?.earnASRpoints
            val earnRedeemPoint = if (!earnPoints.isNullOrEmpty())
                earnPoints.toDoubleOrNull() ?: 0.0
                else 0.0

            // Add-ons on NB and NP plans add no points.
            val isNB = if (!ratePlan?.ratePlanIdentifier.isNullOrEmpty() && ratePlan?.ratePlanIdentifier.equals(
                    Configurations.NativeBookingRoomRatePlanType.NB.toString(),true)) true else false
            val isNP = if (!ratePlan?.ratePlanIdentifier.isNullOrEmpty() && ratePlan?.ratePlanIdentifier.equals(
                    Configurations.NativeBookingRoomRatePlanType.NP.toString(),true)) true else false

            // Add-on points only count for rate plans other than NB and NP
            ratePlan?.addOnList?.takeIf { it.isNotEmpty() }?.let { addOnList ->
                addOnList.filter { it.isAddOnSelected }.map { aO ->

                    if(aO.airportTransfer.isNotEmpty()) {
                        // Airport transfers add the points of each group's selected option.
                        aO.airportTransfer.map { airportTransfer ->
                            airportTransfer.value?.firstOrNull { it.isAirportTranferSelected }
                                ?.let {
                                    val airPortTransferAddOn = airportTransfer.value?.first { it.isAirportTranferSelected }
                                    val amount = if(isNB == false && isNP == false) airPortTransferAddOn?.redeemASRpoints else null
                                    val addOnPoint: Double = (amount?.toDouble() ?: 0.0)
                                    totalRedeemablePoints += addOnPoint

                                    val baseAmount = if(isNB == false && isNP == false) airPortTransferAddOn?.redeemASRpoints else null
                                    val baseAddOnPoint: Double = (baseAmount?.toDouble() ?: 0.0)
                                    totalBaseRedeemablePoints += baseAddOnPoint
                                }
                        }
                    }else if(isNB == false && isNP == false) {

                        // Regular add-ons: with an adult or child count above 0, adult points ×
                        // adults plus child points × children; with both counts at 0, the add-on's
                        // points once. For 100 adult points, 50 child points, 2 adults and 1 child
                        // that is 250. An empty adult count adds nothing.
                        if (aO.selectedAdultsCount.length > 0) {
                            if (aO.selectedAdultsCount.toInt() > 0 || aO.selectedChildsCount.toInt() > 0) {

                                if (aO.selectedChildsCount.toInt() > 0) {
                                    totalRedeemablePoints+= (aO.redeemASRpoints?.toDouble() ?: 0.0) * aO.selectedAdultsCount.toInt() + (aO.redeemASRpointsChild?.toDouble() ?: 0.0) * aO.selectedChildsCount.toInt()

                                    totalBaseRedeemablePoints+= (aO.redeemASRpoints?.toDouble() ?: 0.0) * aO.selectedAdultsCount.toInt() + (aO.redeemASRpointsChild?.toDouble() ?: 0.0) * aO.selectedChildsCount.toInt()
                                } else {
                                    totalRedeemablePoints+= (aO.redeemASRpoints?.toDouble() ?: 0.0) * aO.selectedAdultsCount.toInt()
                                    totalBaseRedeemablePoints+= (aO.redeemASRpoints?.toDouble() ?: 0.0) * aO.selectedAdultsCount.toInt()
                                }
                            } else {
                                totalRedeemablePoints+= aO.redeemASRpoints?.toDouble() ?: 0.0
                                totalBaseRedeemablePoints+= aO.redeemASRpoints?.toDouble() ?: 0.0
                            }
                        }
                    } else{
                        totalRedeemablePoints+= 0.0
                        totalBaseRedeemablePoints+= 0.0
                    }
                }
            } 
        }

        // With a promo code, the minimum payment per room cannot be paid with points
        var calculatePromoRedeemablePoints = 0.0
        // A promotion code holds back the minimum payment in points: conversion rate × minimum
        // payment × rooms ÷ point rate. A rate of 1, a minimum of 10, 2 rooms and a point rate of
        // 0.01 hold back 2000 points. The result is floored at 0.
        if(isPromoCodeApplied()){

            val promoCodes = apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.multiCCBinSupportedCard
            val minimumPaymentAmount =
                if(apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.minimumPaymentAmount.isNullOrEmpty()) "0.0" else apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.minimumPaymentAmount!!

            // Only when the minimum is non-zero and the property has a CC bin card list.
            if(minimumPaymentAmount.toDouble() != 0.0 && promoCodes != null){

                calculatePromoRedeemablePoints = ((_currencyConversionRate ?: 0.0) * minimumPaymentAmount.toDouble() * apartmentInfoModel.displaySelectedRoomsList!!.size ) / (_pointRate ?: 0.0)

            }
            totalRedeemablePoints -= calculatePromoRedeemablePoints

            if(totalRedeemablePoints < 0){
                totalRedeemablePoints = 0.0
            }
        }

        val memberDashboard = DashBoardResultSingleton.getInstance().result.memberDashboard
        var expiringPoints: String? = null

        // Cash and discount vouchers replace the total with the voucher's own redeemable points.
        if(voucherInfoModel!!.selectedVoucher != null && (voucherInfoModel?.isCashOrDiscountVoucher(voucherInfoModel?.selectedVoucher?.category ?: "") ?: 0) == true) {

            totalRedeemablePoints =
                voucherInfoModel!!.selectedVoucher?.totalRedeemablePoints?.toDouble() ?: 0.0

            val sliderPointsReedemedValue = sliderPointsReedemed.toDouble()

            // When the slider is at or above that total, the slider is lowered to the total less
            // the promotion hold-back, floored at 0, and the voucher recalculates its amount.
            if(sliderPointsReedemedValue >= totalRedeemablePoints  && totalRedeemablePoints != 0.0){
                totalRedeemablePoints -= calculatePromoRedeemablePoints

                if(totalRedeemablePoints < 0){
                    totalRedeemablePoints = 0.0
                }

                sliderPointsReedemed = totalRedeemablePoints.toString()
                voucherInfoModel!!.calculateAmountForPointsExceed(
                    totalRedeemablePoints,
                    nativeBookingViewModel!!)
            }

        } else if(voucherInfoModel!!.selectedVoucher != null && (voucherInfoModel?.isPackageOrSimilarVoucher(voucherInfoModel?.selectedVoucher?.category ?: "") ?: 0) == true){
            // Package-type vouchers use the after-voucher points of each selected room, plus
            // add-on points, minus the promotion hold-back, floored at 0.
            var voucherRedeemPoints = 0
                apartmentInfoModel!!.viewSelectedRooms!!.map { roomSelection ->
                    val points = roomSelection.second?.redeemASRpointsAfterVoucherApplied
                    // toInt throws on decimal text.
                    val redeemablePoints = if (!points.isNullOrEmpty()) points.toInt() ?: 0 else 0
                    voucherRedeemPoints += redeemablePoints
                }

                totalRedeemablePoints = voucherRedeemPoints + totalBaseRedeemablePoints - calculatePromoRedeemablePoints
                if(totalRedeemablePoints < 0){
                    totalRedeemablePoints = 0.0
                }
        }


        // The member's available points are the sum of the dashboard's expiringPoints entries.
        var totalExpiringPoints: Int = 0

            for ( expiringPoint in memberDashboard.expiringPoints) {
            totalExpiringPoints += (expiringPoint.points?.toInt() ?: 0)
        }
        expiringPoints = totalExpiringPoints.toString()

        // When modifying a reservation, the points already redeemed on it become available again
        if (NBJourneyType === Configurations.NativeBookingJourneyType.BookingFromManageReservation && modifyReservation != null) {
          // When modifying, the points already redeemed on the reservation are added back to the
          // available points.
          var  totalpoints = expiringPoints!!.toInt() + (modifyReservation?.pointsRedeemed ?: 0)
            expiringPoints = totalpoints.toString()
        }

        // Bonus points are taken out only when bonus amounts exist and the total is larger than
        // the bonus points.
        if (paymentInfoViewModel!!.priceDistributionResponse != null && apartmentInfoModel!!.totalBonusAmountToRedeem > 0 && totalRedeemablePoints > 0 && totalRedeemablePoints > apartmentInfoModel.totalBonusPointsRedeemed.toDouble()) {
            totalRedeemablePoints -= apartmentInfoModel.totalBonusPointsRedeemed.toDouble() ?: 00.0
        }
        // The member can redeem the smaller of the total and the available points, truncated to a
        // whole number.
        paymentInfoViewModel.totalPointsAvailableToRedeem =
            totalRedeemablePoints.coerceAtMost(expiringPoints!!.toDouble()).toLong()
        // The display shows the available points when they are the smaller figure, else the total.
        paymentInfoViewModel.displayTotalPointsAvailableToRedeem =
            if (totalRedeemablePoints > expiringPoints.toDouble()) String.format(
                ASRApplication.applicationContext()
                    .getString(R.string.NB_Payment_summary_page_Redeemable_ASR_Points),
                getFormattedPointsString(expiringPoints)
            ) else String.format(
                ASRApplication.applicationContext()
                    .getString(R.string.NB_Payment_summary_page_Redeemable_ASR_Points),
                getFormattedPointsString(totalRedeemablePoints.toString())
            )
        paymentInfoViewModel.totalMemberDashboardPoints = expiringPoints.trim()
    }

    /**
     * Converts the given points into an amount in the property currency, updates the slider
     * values and the payment display amounts, and returns the redeemed amount display.
     */
    private fun getReedemAmount(nPoints: Long): String{

        // Converts points to a property-currency amount, updates the slider, and refreshes the
        // redeemed and due displays.
        var dRedeemAmount: Double = 0.0

        var points = nPoints

        // For long currencies the amount is floored to a whole unit and the points recalculated
        // from it. With a point rate of 0.01 and a conversion rate of 0.1, 1055 points give 105.5,
        // floored to 105, which is 1050 points.
        if (isLongCurrency(propertyCurrencyCode)) {
            // Whole currency units only; points are recalculated from the floored amount
            val convertedAmountInPropertyCurrency = floor( (nPoints * (_pointRate ?: 0.0) / _currencyConversionRate!!))

            val finalPoints = (convertedAmountInPropertyCurrency * _currencyConversionRate!!) / _pointRate!!

            points = floor(finalPoints).toLong()

            dRedeemAmount = convertedAmountInPropertyCurrency

        } else {
            // Other currencies round the amount to 3 decimals: 1055 points give 105.5.
            val convertedAmountInPropertyCurrency =
                (nPoints * (_pointRate ?: 0.0) / _currencyConversionRate!! * 1000).roundToInt() / 1000.0

            dRedeemAmount = convertedAmountInPropertyCurrency
        }

        // The slider amount is formatted in the property currency, so it can contain grouping
        // commas.
        sliderAmountredeemed = getAmountString(dRedeemAmount.toString(), propertyCurrencyCode ?: "")
        sliderPointsReedemed = points.toString()

        // Runs after the slider update, since the due amount subtracts the new slider amount.
        val calculatedAmountInLC = calculateAmountDue()

        // The shown redeemed amount is capped at the redeemable charges.
        val convertedAmountInPropertyCurrencyDouble =
            ( if(dRedeemAmount > paymentInfoViewModel!!.totalPointsRedeemableChargesPropertyCurrency.toDouble()) paymentInfoViewModel!!.totalPointsRedeemableChargesPropertyCurrency.toDouble() else dRedeemAmount)


        paymentInfoViewModel!!.amountRedeemedDisplay = getAmountStringWithPropertyCurrency(convertedAmountInPropertyCurrencyDouble.toString())
        paymentInfoViewModel.amountDueDisplay = getAmountStringWithPropertyCurrency(calculatedAmountInLC.toString())

        return  paymentInfoViewModel!!.amountRedeemedDisplay
    }

    /**
     * Resets counts to 1 room, 2 adults and 0 children, clears filters, codes, the voucher, guest
     * and card details, and moves the dates to today plus the configured offsets when a
     * configuration exists.
     */
    fun resetDataOnDestinationChange() {
        IsProcessPropertyListForSelectedProperty = false
        isNoRoomAvailableForSelectedProperty = false
        apartmentInfoModel.selectedFilters.clear()
        propertyInfoModel.selectedFilters.clear()
        selectedNoOfRooms = 1
        selectedNoOfAdults = 2
        selectedNoOfChildren = 0
        apartmentInfoModel.selectedNoOfRooms = 1
        apartmentInfoModel.selectedNoOfAdults = 2
        apartmentInfoModel.selectedNoOfChildren = 0
        apartmentInfoModel.canShowAnnouncement = false

        bookingSearchListResponse?.bookingConfiguration?.getOrNull(0)?.let { bookingConfiguration ->
            val checkInDays = bookingConfiguration.checkInDatePeriod?.toIntOrNull() ?: 0
            // A missing check-out offset defaults to the check-in offset plus 1; without a
            // configuration the dates stay as they were.
            val checkoutDays = bookingConfiguration.checkOutDatePeriod?.toIntOrNull() ?: (checkInDays + 1)

            checkInDate = LocalDateTime.now().plusDays(checkInDays.toLong()).toLocalDate()
            checkoutDate = LocalDateTime.now().plusDays(checkoutDays.toLong()).toLocalDate()
        }

        selectedDestination = null
        selectedPropertyCode = ""
        paymentInfoViewModel.guestInformation = null
        paymentInfoViewModel.cardInformation = null
        paymentInfoViewModel.specialRequestComments = ""
        selectedCorporateCode = ""
        selectedPromotionCode = ""
        // The voucher code is set to "" and then to null, so it ends as null.
        selectedVoucherCode = ""
        voucherInfoModel?.selectedVoucher = null
        selectedVoucherCode = null
        selectedVoucherProgrammeCode = null
    }

    /**
     * Commits the slider's points and amount as the reservation's redemption.
     */
    fun handleReedemButton() {
        reservationAmountredeemed = sliderAmountredeemed
        reservationPointsReedemed = sliderPointsReedemed
        paymentInfoViewModel.amountRedeemedDisplay = getAmountStringWithPropertyCurrency(sliderAmountredeemed)
    }

    /**
     * Updates the due display and snapshots the committed redemption.
     */
    fun redeemCalculations() {
        val amountDue = calculateAmountDue()
        paymentInfoViewModel.amountDueDisplay = getAmountStringWithPropertyCurrency(amountDue.toString())
        pointBeforeVoucherRedeem = reservationPointsReedemed
        amountBeforeVoucherRedeem = reservationAmountredeemed
    }

    /**
     * Builds the initiate reservation request from the booking state: dates, codes, rooms, guest
     * details, join-and-book registration, card details, points and voucher. It also sets
     * paymentChannel, which confirmReservation reads later.
     */
    @Throws(
        IOException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        CertificateException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun initiateReservationRequestFormation(nativeBookingViewModel: NativeBookingViewModel) : InitiateReservationRequest {
        if( paymentInfoViewModel.initiateReservationResponse == null) {
            paymentInfoViewModel.initiateReservationResponse = NativeBookingInitiateReservationResponse()
        }

        val initiateReservationRequest = InitiateReservationRequest()

        // Prepares the reservations list that is read from paymentInfoViewModel further down.
        paymentInfoViewModel.prepareInitiateReservationData(nativeBookingViewModel)

        initiateReservationRequest.messageId = Utility.createRandomString()
        // The order id uses a separate random string from the message id.
        val orderId = generateOrderId(Utility.createRandomString())
        initiateReservationRequest.memberId = UserInfoSingleTon.getInfo().profile.memberId ?: ""

        initiateReservationRequest.language = Utility.getUserPreferenceLanguage()

        initiateReservationRequest.propertyCode = selectedPropertyCode

        // Null dates are sent as today.
        if (checkInDate != null) {
            initiateReservationRequest.checkinDate = DateConversionUtil.convertDate( checkInDate.toString(),  "yyyy-MM-dd")
        } else {
            initiateReservationRequest.checkinDate = DateConversionUtil.convertDate( LocalDate.now().toString(), "yyyy-MM-dd")
        }

        if (checkoutDate != null) {
            initiateReservationRequest.checkoutDate = DateConversionUtil.convertDate(checkoutDate.toString(), "yyyy-MM-dd")
        } else {
            initiateReservationRequest.checkoutDate = DateConversionUtil.convertDate( LocalDate.now().toString(), "yyyy-MM-dd")
        }

        initiateReservationRequest.promotionCode = selectedPromotionCode ?: ""
        initiateReservationRequest.corporateCode = selectedCorporateCode ?: ""

        // The room count is the number of displayed rooms, or "1" when none.
        val selectedRatePlanList = apartmentInfoModel.displaySelectedRoomsList
        if (selectedRatePlanList != null && selectedRatePlanList.isNotEmpty()) {
            initiateReservationRequest.noOfRooms = selectedRatePlanList.size.toString()
        } else {
            initiateReservationRequest.noOfRooms = "1"
        }

        // The offer's promotion code applies only when no promotion or corporate code was entered
        if (this::asrOffer.isInitialized) {
            // The offer's code applies only when no promotion or corporate code was entered, and,
            // with a voucher, only for cash or discount vouchers.
            if (selectedPromotionCode.isNullOrEmpty() && selectedCorporateCode.isNullOrEmpty()) {
                if( voucherInfoModel?.selectedVoucher != null) {
                    if(voucherInfoModel?.isCashOrDiscountVoucher(voucherInfoModel?.selectedVoucher?.category ?: "") == true) {
                        initiateReservationRequest.promotionCode = asrOffer.promotionCode
                    }
                } else {
                    initiateReservationRequest.promotionCode = asrOffer.promotionCode
                }
            }
        }

        if (initiateReservationRequest.guestInformation == null) {
            initiateReservationRequest.guestInformation = ArrayList()
        }

        // The list holds the same guestInformation object as paymentInfoViewModel, not a copy.
        if (paymentInfoViewModel.guestInformation != null) {
            initiateReservationRequest.guestInformation?.add(paymentInfoViewModel.guestInformation!!)
        }

        val likeToASRJoin = paymentInfoViewModel.guestInformation?.isJoinASR ?: false
        if (likeToASRJoin) {
            initiateReservationRequest.joinAndBook = true

            // Joining with marketing consent sets the offers to "M" and "C".
            if (iLikeToJoinMailTnC) {
                paymentInfoViewModel.guestInformation?.offers = ArrayList()
                paymentInfoViewModel.guestInformation?.offers?.add("M")
                paymentInfoViewModel.guestInformation?.offers?.add("C")
            }

            // Must run before the passwords are cleared below, since it reads the password from
            // the same guest object.
            createRegistrationDataForInitiateReservation(initiateReservationRequest)

            // Passwords are cleared from the guest entries before the request is sent
            initiateReservationRequest.guestInformation?.map { guestInformation ->
                guestInformation.password = ""
                guestInformation.reEnterPassword = ""
                guestInformation
            }?.toList()
        }
        // No card is sent for a prepaid booking whose payable amount is not the text "0", or for a
        // fully redeemed one. The comparison is textual, so "0.0" does not count as zero.
        if( (apartmentInfoModel.isRatePlanPaymentTypePrepaid  &&  paymentInfoViewModel.totalPayableAmountPropertyCurrency != "0") || paymentInfoViewModel.isResrvationFullyRedeemed) {
            initiateReservationRequest.cardInformation = null
        } else {
            if( paymentInfoViewModel.cardInformation  != null) {
                val cardNumber = paymentInfoViewModel.cardInformation?.cardNumber?.replace(" ", "")
                val cardExp = paymentInfoViewModel.cardInformation?.expireDate
                val cardSC = paymentInfoViewModel.cardInformation?.seriesCode
                val cardCardHolderName = paymentInfoViewModel.cardInformation?.cardHolderName
                val cardCode = paymentInfoViewModel.cardInformation?.cardCode

                // Card fields are joined with "|" and passed through
                // CommonUtility.getEncryptedCard.
                var cardDetails = cardNumber + "|" + cardExp + "|" +cardSC + "|" + cardCardHolderName + "|" + cardCode
                initiateReservationRequest.cardDetails = CommonUtility.getEncryptedCard(cardDetails)
            }
        }

        // Recorded for the later confirmation call; empty when no card is set.
        paymentChannel = paymentInfoViewModel.cardInformation?.cardCode ?: ""

        initiateReservationRequest.reservations = paymentInfoViewModel.initiateReservations
        initiateReservationRequest.currency = propertyCurrencyCode
        initiateReservationRequest.cartId = apartmentInfoModel.bookingCartResponse?.cartId ?: ""
        initiateReservationRequest.paymentChannel = paymentChannel
        initiateReservationRequest.orderId = orderId
        initiateReservationRequest.payerId = paymentInfoViewModel.cardInformation?.oPGToken
        initiateReservationRequest.payerEmail = paymentInfoViewModel.guestInformation?.email
        // Points are sent as slider text; the amount is truncated for long currencies.
        initiateReservationRequest.totalPointsRedeemed = sliderPointsReedemed

        // Long currencies send the redeemed amount without decimals
        val totalAmountRedeemed: Number = if (isLongCurrency(propertyCurrencyCode)) {
            sliderAmountredeemed.toDouble().toInt()
        } else {
            sliderAmountredeemed.toDouble()
        }

        initiateReservationRequest.totalAmountRedeemed = totalAmountRedeemed.toString()

        // Voucher fields default to empty and are filled only for a voucher without an error.
        initiateReservationRequest.voucherAmount = ""
        initiateReservationRequest.voucherCode = ""
        initiateReservationRequest.voucherTitle = ""
        initiateReservationRequest.voucherProgrammeCode = ""
        initiateReservationRequest.voucherMinSpend = 0
        initiateReservationRequest.redeemCurrencyConversionRate = _currencyConversionRate ?: 0.0
        initiateReservationRequest.dollarPerPoint = _pointRate ?: 0.0

        initiateReservationRequest.comments = paymentInfoViewModel.specialRequestComments

        voucherInfoModel?.selectedVoucher?.let { voucher ->

        if (!voucher.isVocherError) {

            initiateReservationRequest.vocherType = voucher.category

            initiateReservationRequest.voucherCode = selectedVoucherCode ?: ""
            initiateReservationRequest.voucherProgrammeCode = voucher.voucherProgrammeCode
            initiateReservationRequest.voucherTitle = voucher.voucherTitle ?: voucher.voucherEnTitle

            // Free-stay and package vouchers send the total voucher amount; other vouchers send
            // their redeem amount, and their minimum spend truncated to a whole number.
            if ((voucher.category != "free-stay") && (voucher.category != "package")) {
                initiateReservationRequest.voucherAmount = voucherInfoModel?.voucherRedeemAmount(paymentInfoViewModel).toString()
                initiateReservationRequest.voucherMinSpend = voucher.minSpent.toInt()
            } else {
                // Free-stay and package vouchers send the total voucher amount
                initiateReservationRequest.voucherAmount = paymentInfoViewModel.totalVoucherPropertyCurrencyAmount
            }
        }
        }
        // Search criteria always send one apartment, at least 1 adult and at least 0 children.
        initiateReservationRequest.searchCriteriaNumberOfApartment = 1
        initiateReservationRequest.searchCriteriaNumberOfAdults = if (selectedNoOfAdults > 1) selectedNoOfAdults else 1
        initiateReservationRequest.searchCriteriaNumberOfChildren = if (selectedNoOfChildren > 0) selectedNoOfChildren else 0
        val userLanguage =  Utility.getUserPreferenceLanguage()
        // Display dates use the language's reservation pattern, else the account activity pattern.
        val displayDateFormat = AsrConfig.reservationAdapterDates[userLanguage]
            ?: AsrConfig.accountActivityDateConversionFormat

        paymentInfoViewModel.displayCheckInDate = CommonUtility.GetFormattedDate(checkInDate.toString(), displayDateFormat).toString()
        paymentInfoViewModel.displayCheckOutDate = CommonUtility.GetFormattedDate(checkoutDate.toString(), displayDateFormat).toString()

        return initiateReservationRequest
    }

    /**
     * Builds the modify reservation request. It follows the initiate request but uses the modify
     * data, guest details from the reservation being changed, and the reservation's minimum spend
     * in modify journeys.
     */
    @Throws(
        IOException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        CertificateException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun modifyReservationRequestFormation(nativeBookingViewModel: NativeBookingViewModel): ModifyReservationInputRequest {
        val requestData = ModifyReservationInputRequest()
        if (paymentInfoViewModel.initiateReservationResponse == null) {
            paymentInfoViewModel.initiateReservationResponse =
                NativeBookingInitiateReservationResponse()
        }
        // Prepares the modified reservations read from paymentInfoViewModel below.
        paymentInfoViewModel.prepareModifyReservationData(nativeBookingViewModel)

        requestData.messageId = Utility.createRandomString()
        val orderId = generateOrderId(Utility.createRandomString())

        requestData.memberId =
            UserInfoSingleTon.getInfo().profile.memberId ?: ""

        requestData.language = Utility.userPreferenceLanguage
        requestData.propertyCode = selectedPropertyCode

        // Null dates are sent as today.
        requestData.checkinDate = if (checkInDate != null)
            DateConversionUtil.convertDate(checkInDate.toString(), "yyyy-MM-dd")
        else
            DateConversionUtil.convertDate(LocalDate.now().toString(), "yyyy-MM-dd")

        requestData.checkoutDate = if (checkoutDate != null)
            DateConversionUtil.convertDate(checkoutDate.toString(), "yyyy-MM-dd")
        else
            DateConversionUtil.convertDate(LocalDate.now().toString(), "yyyy-MM-dd")

        requestData.promotionCode = selectedPromotionCode ?: ""
        requestData.corporateCode = selectedCorporateCode ?: ""

        // The displayed room count, or "1" when none.
        requestData.noOfRooms =
        if (!apartmentInfoModel.displaySelectedRoomsList.isNullOrEmpty()) {
            apartmentInfoModel.displaySelectedRoomsList!!.size.toString()
        } else {
            "1"
        }

        requestData.comments = paymentInfoViewModel.specialRequestComments

        // The offer's promotion code applies only when no promotion or corporate code was entered
        // and the selected voucher, if any, is a cash or discount voucher.
        if (this::asrOffer.isInitialized) {
            if (selectedPromotionCode.isNullOrEmpty() &&
                selectedCorporateCode.isNullOrEmpty()
            ) {
                if (voucherInfoModel?.selectedVoucher != null) {
                    if (voucherInfoModel?.isCashOrDiscountVoucher(
                            voucherInfoModel?.selectedVoucher?.category ?: ""
                        ) == true
                    ) {
                        requestData.promotionCode = asrOffer.promotionCode
                    }
                } else {
                    requestData.promotionCode = asrOffer.promotionCode
                }
            }
        }

        if (requestData.guestInformation == null) {
            requestData.guestInformation = arrayListOf()
        }

        // Guest names come from the reservation, falling back to the payment guest's names when
        // empty; the e-mail comes only from the reservation.
        if (this.modifyReservation != null) {
            requestData.guestInformation?.let { information ->
                information.add(
                    GuestInformation().apply {
                        resGuestId = this@NativeBookingViewModel.modifyReservation?.resGuestId ?: ""
                        salutation =
                            if (this@NativeBookingViewModel.modifyReservation?.salutation.isNullOrEmpty())
                                paymentInfoViewModel.guestInformation?.salutation.toString() else this@NativeBookingViewModel.modifyReservation?.salutation ?: ""
                        givenName =
                            if (this@NativeBookingViewModel.modifyReservation?.firstName.isNullOrEmpty())
                                paymentInfoViewModel.guestInformation?.givenName.toString() else this@NativeBookingViewModel.modifyReservation?.firstName ?: ""
                        surname =
                            if (this@NativeBookingViewModel.modifyReservation?.lastName.isNullOrEmpty())
                                paymentInfoViewModel.guestInformation?.surname.toString()
                            else this@NativeBookingViewModel.modifyReservation?.lastName ?: ""
                        email = this@NativeBookingViewModel.modifyReservation?.email ?: ""
                    }
                )
            }
        }

        // Same card rule as the initiate request: (prepaid and payable not "0") or fully redeemed
        // sends no card.
        if (apartmentInfoModel.isRatePlanPaymentTypePrepaid &&
            paymentInfoViewModel.totalPayableAmountPropertyCurrency != "0" ||
            paymentInfoViewModel.isResrvationFullyRedeemed
        ) {
            requestData.cardInformation = null
        } else if (paymentInfoViewModel.cardInformation != null) {

            // Card fields are joined with '|' and sent encrypted.
            val data =
                "${paymentInfoViewModel.cardInformation?.cardNumber?.replace(" ", "")}|${paymentInfoViewModel.cardInformation?.expireDate}|${paymentInfoViewModel.cardInformation?.seriesCode}|${paymentInfoViewModel.cardInformation?.cardHolderName}|${paymentInfoViewModel.cardInformation?.cardCode}"
            requestData.cardDetails = CommonUtility.getEncryptedCard(data)
        }
        // Recorded for confirmation.
        paymentChannel = paymentInfoViewModel.cardInformation?.cardCode ?: ""
        requestData.reservation = paymentInfoViewModel.nativeBookingModifyReservations
        requestData.currency = propertyCurrencyCode
        requestData.cartId = apartmentInfoModel.bookingCartResponse?.cartId ?: ""
        requestData.paymentChannel = paymentChannel
        requestData.orderId = orderId
        requestData.payerId = paymentInfoViewModel.cardInformation?.oPGToken
        requestData.payerEmail = paymentInfoViewModel.guestInformation?.email
        requestData.totalPointsRedeemed = sliderPointsReedemed
        // Long currencies send the redeemed amount truncated.
        val convertdredeemAmt =
            if (isLongCurrency(propertyCurrencyCode)) {
                sliderAmountredeemed.toDouble().toInt()
            } else {
                sliderAmountredeemed.toDouble()
            }
        requestData.totalAmountRedeemed = convertdredeemAmt.toString()
        // Voucher fields default to empty and are filled only for a voucher without an error.
        requestData.voucherAmount = ""
        requestData.voucherCode = ""
        requestData.voucherTitle = ""
        requestData.voucherProgrammeCode = ""
        requestData.voucherMinSpend = 0.0
        requestData.redeemCurrencyConversionRate = _currencyConversionRate ?: 0.0
        requestData.dollarPerPoint = _pointRate ?: 0.0
        if (voucherInfoModel?.selectedVoucher != null && voucherInfoModel?.selectedVoucher?.isVocherError != true) {
            requestData.vocherType = voucherInfoModel?.selectedVoucher?.category
            requestData.voucherCode = selectedVoucherCode ?: ""
            requestData.voucherProgrammeCode =
                voucherInfoModel?.selectedVoucher?.voucherProgrammeCode
            requestData.voucherTitle = voucherInfoModel?.selectedVoucher?.voucherTitle ?: voucherInfoModel?.selectedVoucher?.voucherEnTitle
            if (voucherInfoModel?.selectedVoucher?.category != "free-stay" && voucherInfoModel?.selectedVoucher?.category != "package") {
                requestData.voucherAmount =
                    voucherInfoModel?.voucherRedeemAmount(paymentInfoViewModel).toString()
                // Outside a modify journey the voucher's minimum spend is used, else the
                // reservation's.
                requestData.voucherMinSpend =
                    if (NBJourneyType != Configurations.NativeBookingJourneyType.BookingFromManageReservation)
                        voucherInfoModel?.selectedVoucher?.minSpent ?: 0.0
                    else modifyReservation?.minSpendAmount

            } else if (voucherInfoModel?.selectedVoucher?.category == "free-stay") {
                requestData.voucherAmount =
                    paymentInfoViewModel.totalVoucherPropertyCurrencyAmount
            } else if (voucherInfoModel?.selectedVoucher?.category == "package") {
                requestData.voucherAmount = paymentInfoViewModel.totalVoucherPropertyCurrencyAmount
            }
        }
        // Display dates always use the account activity pattern here.
        paymentInfoViewModel.displayCheckInDate = CommonUtility.GetFormattedDate(
            checkInDate.toString(),
            AsrConfig.accountActivityDateConversionFormat
        ).toString()
        paymentInfoViewModel.displayCheckOutDate = CommonUtility.GetFormattedDate(
            checkoutDate.toString(),
            AsrConfig.accountActivityDateConversionFormat
        ).toString()
        return requestData
    }

    /**
     * Builds the join-and-book registration from the guest details, password included, and stores
     * it as JSON passed through Utility.getEncryptedString.
     */
    private fun createRegistrationDataForInitiateReservation(request: InitiateReservationRequest) {
        val userRegistration = GuestInformationForRegisterInput()
        userRegistration.salutation = paymentInfoViewModel.guestInformation?.salutation
        userRegistration.firstName = paymentInfoViewModel.guestInformation?.givenName
        userRegistration.lastName = paymentInfoViewModel.guestInformation?.surname
        userRegistration.email = paymentInfoViewModel.guestInformation?.email
        userRegistration.phoneNumber = paymentInfoViewModel.guestInformation?.phoneNumber
        userRegistration.mobileNumber = paymentInfoViewModel.guestInformation?.mobileNumber
        userRegistration.countryOfResidence = paymentInfoViewModel.guestInformation?.countryCode
        userRegistration.address = paymentInfoViewModel.guestInformation?.addrss
        userRegistration.offers = paymentInfoViewModel.guestInformation?.offers
        userRegistration.action = "register"
        userRegistration.registrationType = "JOINANDBOOK"
        userRegistration.password = paymentInfoViewModel.guestInformation?.password
        val jsonAsString: String = Gson().toJson(userRegistration)
        val encryptedData = Utility.getEncryptedString(jsonAsString)
        request.registrationData = encryptedData
    }

    // Order ids are the message id with a fixed "AP3" prefix.
    private fun generateOrderId(messageId: String): String {
        return "AP3$messageId"
    }


    /**
     * Sends the initiate request.
     */
    fun initiateReservation(input: InitiateReservationRequest): MutableLiveData<NativeBookingInitiateReservationResponse> {
        val jsonInString: String = gson.toJson(input)
        val bytes = jsonInString.toByteArray()
        val data = String(bytes, Charsets.UTF_8)
        val token: String = JwtToken().getOdxToken(data, UserInfoSingleTon.info!!.token)
        return OdxRepository.initiateReservation(token, input)
    }

    /**
     * Sends the modify request.
     */
    fun manageInitiateReservation(input: ModifyReservationInputRequest): MutableLiveData<NativeBookingModifyReservationResponse> {
        val jsonInString: String = gson.toJson(input)
        val bytes = jsonInString.toByteArray()
        val data = String(bytes, Charsets.UTF_8)
        val token: String = JwtToken().getOdxToken(data, UserInfoSingleTon.info!!.token)
        return OdxRepository.manageInitiateReservation(token, input)
    }

    /**
     * Returns the title, price and policy texts shown when removing a room; position is 0-based
     * and shown 1-based.
     */
    fun getRoomDeletionTexts(model: Pair<Apartments, RatePlan>, position: Int): Triple<String?, String?, String?> {
        val roomTitle = ASRApplication.applicationContext().getString(R.string.NB_Booking_Cancellation_room_number_room_type_room_plan).format((position + 1), model.first.apartmentName, model.second.ratePlanName)

        // Price = stay rate + tax + the sum of calculated tax amounts: 200, 20 and taxes of 5 and
        // 5 give 230.
        val roomPrice = getAmountStringWithPropertyCurrency(((model.second.totalStayRate?.toDoubleOrNull() ?: 0.0) + (model.second.totalTax?.toDoubleOrNull() ?: 0.0) + (model.second.taxes?.sumOf {
            it.calculatedTaxAmount?.toDouble() ?: 0.0
        } ?: 0.0)).toString())

        // The guarantee and cancellation texts on two lines.
        val roomCancellationPolicy = "${model.second.guaranteeDescription}" + "\n" + "${model.second.cancellationDescription}"
        return Triple(roomTitle, roomPrice, roomCancellationPolicy)
    }

    /**
     * The confirmation request carries the order id, the transaction id from the initiate response
     * and the payment channel of the last request formation.
     */
    private fun confirmReservationRequestFormation(redirectUrl: String, orderId: String, nativeBookingViewModel: NativeBookingViewModel): NativeBookingConfirmReservationRequest {
        if (paymentInfoViewModel.confirmReservationResponse == null) {
            paymentInfoViewModel.confirmReservationResponse = NativeBookingConfirmReservationResponse()
        }
        val request = NativeBookingConfirmReservationRequest()
        request.memberId = UserInfoSingleTon.info!!.profile!!.memberId
        request.messageId = Utility.createRandomString()
        request.language = Utility.getUserPreferenceLanguage()
        request.orderId = orderId
        request.transactionId = nativeBookingViewModel.paymentInfoViewModel.initiateReservationResponse?.transactionId
        request.paymentChannel = paymentChannel
        return request
    }

    /**
     * Builds and sends the confirmation request.
     */
    fun confirmReservation(redirectUrl: String, orderId: String, nativeBookingViewModel: NativeBookingViewModel): MutableLiveData<NativeBookingConfirmReservationResponse> {
        val confirmReservationRequest = confirmReservationRequestFormation(redirectUrl, orderId, nativeBookingViewModel)
        val jsonInString: String = gson.toJson(confirmReservationRequest)
        val bytes = jsonInString.toByteArray()
        val data = String(bytes, Charsets.UTF_8)
        val token: String = JwtToken().getOdxToken(data, UserInfoSingleTon.info!!.token)
        return OdxRepository.confirmReservation(token, confirmReservationRequest)
    }

    /**
     * On a "success" status, copies confirmation and itinerary numbers and earned points into the
     * rooms by index, then shows the confirmation text and clears the cart. Otherwise it takes
     * confirmation numbers from the initiate response and only clears the cart.
     */
    fun parseConfirmReservationResponse(response: NativeBookingConfirmReservationResponse?, dashboardDBViewModel: DashboardDBViewModel): Boolean {

        var isConfirmationStatusSuccess = false
        if (response != null) {
            paymentInfoViewModel.confirmReservationResponse = response
            if (paymentInfoViewModel.confirmReservationResponse?.status == "success") {
                var totalEarnedPointsByUser = 0
                // The response must have at least one reservation per displayed room.
                val count = apartmentInfoModel.displaySelectedRoomsList?.size ?: 0
                for (i in 0 until count) {
                    if ((apartmentInfoModel.displaySelectedRoomsList?.get(i))?.second != null) (apartmentInfoModel.displaySelectedRoomsList?.get(i))?.second?.confirmationNumber = (paymentInfoViewModel.confirmReservationResponse?.reservations?.get(i))?.confirmationNumber
                    if ((apartmentInfoModel.displaySelectedRoomsList?.get(i))?.second != null) (apartmentInfoModel.displaySelectedRoomsList?.get(i))?.second?.itineraryNumber = (paymentInfoViewModel.confirmReservationResponse?.reservations?.get(i))?.itineraryNumber
                    // Earned points are summed; non-numeric text throws.
                    if (!((paymentInfoViewModel.confirmReservationResponse?.reservations?.get(i))?.earnASRpoints).isNullOrEmpty()) {
                        val earnPoint = ((paymentInfoViewModel.confirmReservationResponse?.reservations?.get(i))?.earnASRpoints?.toInt()) ?: 0
                        totalEarnedPointsByUser += earnPoint
                    }
                }
                paymentInfoViewModel.displayTotalEarnedPoints = getDisplayTotalEarnedPoints(totalEarnedPointsByUser)
                handleDataForConfirmedReservation(dashboardDBViewModel)
                isConfirmationStatusSuccess = true
            }
        }
        // Without a success, the initiate response's confirmation numbers are used when both lists
        // are present.
        if (!isConfirmationStatusSuccess) {
            // Fall back to the confirmation numbers returned by the initiate call
            if (!apartmentInfoModel.displaySelectedRoomsList.isNullOrEmpty() && !paymentInfoViewModel.initiateReservationResponse?.reservations.isNullOrEmpty()) {
                val count = apartmentInfoModel.displaySelectedRoomsList?.size ?: 0
                for (i in 0 until count) {
                    if ((apartmentInfoModel.displaySelectedRoomsList?.get(i))?.second != null) (apartmentInfoModel.displaySelectedRoomsList?.get(i))?.second?.confirmationNumber = (paymentInfoViewModel.initiateReservationResponse?.reservations?.get(i))?.confirmationNumber
                }
            }
            updateCartAndUserData(dashboardDBViewModel)
        }
        return isConfirmationStatusSuccess
    }

    /**
     * Zero points give an empty string; otherwise the count is formatted, as in 12500 becoming
     * "12,500".
     */
    private fun getDisplayTotalEarnedPoints(totalEarnedPointsByUser: Int): String {
        return if (totalEarnedPointsByUser != 0) ASRApplication.applicationContext().getString(R.string.NB_Payment_summary_page_Earn_ASR_Points).format(formatPrice(totalEarnedPointsByUser.toDouble())) else ""
    }

    /**
     * Applies the initiate response's numbers and points to the rooms by index, as in the
     * confirmation path.
     */
    fun parseInitiateReservationResponse(dashboardDBViewModel: DashboardDBViewModel) {
        var totalEarnedPointsByUser = 0
        val count = apartmentInfoModel.displaySelectedRoomsList?.size ?: 0
        for (i in 0 until count) {
            if ((apartmentInfoModel.displaySelectedRoomsList?.get(i) ?.second) != null) (apartmentInfoModel.displaySelectedRoomsList?.get(i) ?.second)?.confirmationNumber = (paymentInfoViewModel.initiateReservationResponse?.reservations?.get(i))?.confirmationNumber
            if ((apartmentInfoModel.displaySelectedRoomsList?.get(i) ?.second) != null) (apartmentInfoModel.displaySelectedRoomsList?.get(i) ?.second)?.itineraryNumber = (paymentInfoViewModel.initiateReservationResponse?.reservations?.get(i))?.itineraryNumber
            if (!(paymentInfoViewModel.initiateReservationResponse?.reservations?.get(i)?.earnASRpoints).isNullOrEmpty()) {
                val earnPoint = ((paymentInfoViewModel.initiateReservationResponse?.reservations?.get(i)?.earnASRpoints?.toInt())) ?: 0
                totalEarnedPointsByUser += earnPoint
            }
        }
        paymentInfoViewModel.displayTotalEarnedPoints = getDisplayTotalEarnedPoints(totalEarnedPointsByUser)
        handleDataForConfirmedReservation(dashboardDBViewModel)
    }

    /**
     * Sets the confirmation e-mail text, then clears the cart.
     */
    private fun handleDataForConfirmedReservation(dashboardDBViewModel: DashboardDBViewModel) {
        paymentInfoViewModel.confirmationEmailMsg = getConfirmationEmailMsg()
        updateCartAndUserData(dashboardDBViewModel)
    }

    /**
     * Refreshes the member dashboard when whole points were redeemed, then deletes every cart
     * line.
     */
    private fun updateCartAndUserData(dashboardDBViewModel: DashboardDBViewModel) {
        val sliderPointsReedemed = sliderPointsReedemed.toDouble().toInt()
        if (sliderPointsReedemed > 0) fetchMemberDashboardInfoAndSaveToLocalDB(UserInfoSingleTon.info!!, dashboardDBViewModel)
        // deleteAll with no room deletes every line; the callback object ignores the results.
        nativeBookingCart(Configurations.NativeBookingCartAction.Delete, null, null, true, object : NativeBookingCartInterface {
            override fun onCartApiResponse(guestUniqueId: String?, response: NativeBookingCartViewResponse?) {}

            override fun onCartApiFailure(response: NativeBookingCartViewResponse?) {}
        })
    }

    private fun getConfirmationEmailMsg(): String {
        return ASRApplication.applicationContext().getString(R.string.NB_confirmation_Payment_summary_confirmation_msg_for_loggedin_user).format((paymentInfoViewModel.guestInformation?.email ?: ""))
    }

    /**
     * Maps a reservation error code to an error type; unlisted codes give None.
     */
    fun reservationError(nativeBookingViewModel: NativeBookingViewModel, errCode: String): NativeBookingMakePaymentErrorType {
        var selectedError = NativeBookingMakePaymentErrorType.None
        when (errCode) {
            "331"
            , "336"
            , "337"
            , "360"
            , "361"
            , "362"
            , "363"
            , "365"
            , "366"
            , "367"
            , "369"
            , "370"-> selectedError = NativeBookingMakePaymentErrorType.VoucherError

            "378"
            , "379"
            , "383"-> selectedError = NativeBookingMakePaymentErrorType.ReservationFailed

            "381"
            , "382"-> { selectedError =
                NativeBookingMakePaymentErrorType.ModifiedFailed
            }
            "384"-> selectedError = NativeBookingMakePaymentErrorType.PrepaidModifiedFailed

            "242"-> selectedError = NativeBookingMakePaymentErrorType.CardError

            "371"
            , "374"-> { selectedError =
                NativeBookingMakePaymentErrorType.RoomError
                // Room errors also let the payment model handle the error.
                paymentInfoViewModel.roomErrorHandling(nativeBookingViewModel, errCode)
            }
            "375" -> selectedError = NativeBookingMakePaymentErrorType.ReservePointFailed
            "385"-> selectedError = NativeBookingMakePaymentErrorType.RDPPaymentFailed
            "900"
            , "901"
            , "902"
            , "903" -> selectedError = NativeBookingMakePaymentErrorType.ODXError
        }
        return selectedError
    }

    /**
     * Fetches the member dashboard, stores the raw text in the local database and the parsed
     * result in the dashboard singleton.
     */
    private fun fetchMemberDashboardInfoAndSaveToLocalDB(userInfo: UserInfo?, dashboardDBViewModel: DashboardDBViewModel) {

        var dashboardInput = MemeberDashboardInput()
        dashboardInput.messageId = Utility.createRandomString()
        dashboardInput.memberId = userInfo?.profile?.memberId.toString()
        dashboardInput.currency = Utility.userPreferenceCurrency
        dashboardInput.language = Utility.userPreferenceLanguage

        // GlobalScope is not tied to the view model, so the fetch continues after the view model
        // is cleared.
        GlobalScope.launch {
            try {
                isLoading.postValue(true)
                val response = odxInterface.fetchMemberDashBoardInfo(getTokenResponseByByteHex(dashboardInput), CONTENT_TYPE, dashboardInput)
                // The response's toString text is both parsed and stored.
                val responseString = response.toString()
                val dashboardResult = Gson().fromJson(responseString, DashBoardResult::class.java)

                // Errors are ignored; the loading flag is reset in finally.
                dashboardDBViewModel.insertDashboardInfo(DashboardDB(responseString))
                DashBoardResultSingleton.getInstance().saveResult(dashboardResult)
            } catch (ex: Exception) {
            } finally {
                isLoading.postValue(false)
            }
        }
    }

    /**
     * Returns the voucher's CC bin card list when at least one entry has a card type, else the
     * property's list when a promotion code is applied, else null.
     */
    fun promoCodeAppliedAndCCbinSupported(): List<CcbinsupportedCard>? {
        var cCbinSupportedList: List<CcbinsupportedCard>? = null
        if (voucherInfoModel?.selectedVoucher != null && voucherInfoModel?.selectedVoucher?.multiCCBinSupportedCard != null) {
            // Count only the cards that carry a card type
            var  cCbinSupportedListCount =  voucherInfoModel?.selectedVoucher?.multiCCBinSupportedCard?.count { !it.cardType.isNullOrEmpty() }
            if (cCbinSupportedListCount!! > 0) {
                cCbinSupportedList =  voucherInfoModel?.selectedVoucher?.multiCCBinSupportedCard
                return cCbinSupportedList
            }
        }
        if (isPromoCodeApplied())
            cCbinSupportedList =  apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.multiCCBinSupportedCard
        return cCbinSupportedList
    }

    // Returns the first eight digits of the card number, or "0" if it can't be read
    private fun processCreditCardBin(ccNumberinput: String): String {
        // Spaces are removed and toLong drops leading zeros before the first eight digits are
        // taken: "4111 1111 1111 1111" gives "41111111".
        return try {
            ccNumberinput.replace(" ", "").toLong().toString().substring(0, 8)
        } catch (ex: Exception) { "0" }
    }

    /**
     * Uses the same precedence as promoCodeAppliedAndCCbinSupported: the voucher's promotion code
     * when it has typed cards, else the selected promotion code, else "".
     */
    private fun getSelctdPromoCode():String {
        if (voucherInfoModel?.selectedVoucher != null && voucherInfoModel?.selectedVoucher?.multiCCBinSupportedCard != null) {
            var cCbinSupportedListCount =  voucherInfoModel?.selectedVoucher?.multiCCBinSupportedCard?.count { !it.cardType.isNullOrEmpty() }
            if (cCbinSupportedListCount!! > 0)
                return voucherInfoModel?.selectedVoucher?.promoCode.toString()
        }
        if (isPromoCodeApplied())
            return selectedPromotionCode.toString()
        return ""
    }

    /**
     * Checks whether the promotion code accepts the card's type and BIN.
     */
    fun isPromotionCodeValidForCCBin( ccbinNumber: String, cardType: String ): MutableLiveData<NativeBookingPromotionCodeCCBinResponse> {
        var promotionCodeRequest = NativeBookingPromotionCodeCCBinRequest()
        promotionCodeRequest.messageId = Utility.createRandomString()
        promotionCodeRequest.memberId = UserInfoSingleTon.info.profile.memberId.toString()
        promotionCodeRequest.promotionCode = getSelctdPromoCode()
        promotionCodeRequest.cardType = cardType
        promotionCodeRequest.cardBin = processCreditCardBin(ccbinNumber)
        val requestToken = String(gson.toJson(promotionCodeRequest).toByteArray(),Charsets.UTF_8)
        val token = JwtToken().getOdxToken(requestToken, UserInfoSingleTon.info.token)
        return OdxRepository.validatePromotionCodeForCCbin(token,promotionCodeRequest)
    }

    /**
     * Clears the property, guest and card choices but keeps dates, guest counts and codes.
     */
    fun clearSelectedData() {
        IsProcessPropertyListForSelectedProperty = false
        isNoRoomAvailableForSelectedProperty = false
        apartmentInfoModel.selectedFilters.clear()
        propertyInfoModel.selectedFilters.clear()
        selectedPropertyCode = ""
        paymentInfoViewModel.guestInformation = null
        paymentInfoViewModel.cardInformation = null
        paymentInfoViewModel.specialRequestComments = ""
    }

    /**
     * True when the reservation being modified has a voucher code.
     */
    private fun isVoucherAppliedToReservationInModifyReservation(): Boolean {
        return !modifyReservation?.voucherCode.isNullOrEmpty()
    }

    //endregion Variables

    @SuppressLint("NewApi")
    fun showPopUpOnModifyReservationClick(nativeBookingViewModel: NativeBookingViewModel): ManageReservationVoucherPopUpResponse {
        // Voucher on an unexpired reservation: go to the next screen, with a popup when the
        // reservation's minimum spend is above the new minimum spend. Without a voucher: go to the
        // next screen. An expired voucher leaves the response at its defaults.
        val responseVoucher = ManageReservationVoucherPopUpResponse()
        if (isVoucherAppliedToReservationInModifyReservation()) {
            if (modifyReservation?.isVoucherExpired == false) {
                // Proceed, showing a popup when the minimum spend is not met
                responseVoucher.navigationScreen = NavigationScreen.NextScreen
                // The popup shows the redeemable charges and the minimum spend, both in the
                // reservation's currency.
                if ((modifyReservation?.minSpendAmount ?: 0.0) > 0 && (modifyReservation?.minSpendAmount ?: 0.0) > (voucherInfoModel?.calculateMinSpendAmount(
                        nativeBookingViewModel
                    ) ?: 0.0)
                    ) {
                    responseVoucher.showPopup = true
                    responseVoucher.popupTitle = ASRApplication.applicationContext().getString(
                        R.string.NB_Voucher_Applied_To_New_Booking_popup_title)
                    responseVoucher.popupMessage =
                        String.format(ASRApplication.applicationContext()
                            .getString(R.string.NB_Voucher_Applied_To_New_Booking_popup_description_min_spend),getAmountString(paymentInfoViewModel.totalPointsRedeemableChargesPropertyCurrency,modifyReservation?.currency.orEmpty()),getAmountString(modifyReservation?.minSpendAmount.toString(),modifyReservation?.currency.orEmpty()))
                }
            }
        } else {
            responseVoucher.navigationScreen = NavigationScreen.NextScreen
        }

        return responseVoucher
    }

    /**
     * Builds the modified booking details from the reservation being changed and the first
     * displayed room; without a reservation only member and message ids are set.
     */
    private fun formModifiedBookingDetailsRequest(): ModifiedBookingDetailsInput {
        val modifiedBookingData = ModifiedBookingDetailsInput()
        modifiedBookingData.memberId = UserInfoSingleTon.getInfo().profile.memberId ?: ""
        modifiedBookingData.messageId = Utility.createRandomString()

        if (modifyReservation != null) {
            modifiedBookingData.confirmationNumber = modifyReservation?.confirmationNo ?: ""
            modifiedBookingData.voucherRedemptionAmount = modifyReservation?.voucherRedemptionAmount.toString()
            modifiedBookingData.voucherCode = modifyReservation?.voucherCode ?: ""
            modifiedBookingData.currency = modifyReservation?.currency ?: ""
            modifiedBookingData.preferredCurrencyCode = Utility.getUserPreferenceCurrency()
            modifiedBookingData.propertyCode = modifyReservation?.propertyCode ?: ""
            if (apartmentInfoModel.bookingSearchResultResponse?.propertyList != null) {
                modifiedBookingData.asrParticipating =
                    apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.asrParticipating
            }

            if (modifiedBookingData.voucherTaggedReservation == null) {
                modifiedBookingData.voucherTaggedReservation = ArrayList()
            }

            // The reservation's voucher-tagged reservations are copied.
            if (modifyReservation?.voucherTaggedReservation != null) {
                modifyReservation?.voucherTaggedReservation?.forEach {
                    val voucherTaggedReservationDetail = VoucherTaggedReservationDetails()
                    voucherTaggedReservationDetail.confirmationNo = it.confirmationNo
                    voucherTaggedReservationDetail.voucherRedemptionAmount = it.voucherRedemptionAmount
                    voucherTaggedReservationDetail.totalBookingAmount = it.totalBookingAmount
                    modifiedBookingData.voucherTaggedReservation?.add(voucherTaggedReservationDetail)
                }
            }

            if (modifiedBookingData.reservationIDs == null) {
                modifiedBookingData.reservationIDs = ReservationIdsDetails()
            }

            // Only the first displayed room supplies stay, tax and add-on figures.
            val selectedApartmentRatePlan = apartmentInfoModel.displaySelectedRoomsList?.firstOrNull()

            if (selectedApartmentRatePlan != null) {
                modifiedBookingData.reservationIDs?.accomm =  selectedApartmentRatePlan.second.totalStayRate
                modifiedBookingData.reservationIDs?.taxes = selectedApartmentRatePlan.second.totalTax
                modifiedBookingData.reservationIDs?.ratePlanIdentifier = selectedApartmentRatePlan.second.ratePlanIdentifier

                var addOnsAmount = 0.0
                var addOnsAmountTax = 0.0
                // Add-ons are totalled as in the price distribution: transfer options, per-stay
                // and per-night totals, or per-person totals.
                if (selectedApartmentRatePlan.second.addOnList != null && selectedApartmentRatePlan.second.addOnList?.size!! > 0) {
                    selectedApartmentRatePlan.second.addOnList?.filter { it.isAddOnSelected }?.forEach { addOn ->
                        if (addOn.airportTransfer.isNotEmpty()) { // AIRPORT_TRANSFER

                            addOn.airportTransfer.forEach { addOnAirportTransfer ->
                                val addOnSelectedLimo = addOnAirportTransfer.value?.find { it.isAirportTranferSelected }
                                if (addOnSelectedLimo != null) {
                                    addOnsAmount += addOnSelectedLimo.totalPriceBeforeTax?.toDouble() ?: 0.0
                                    addOnsAmountTax += addOnSelectedLimo.totalTaxAmount?.toDouble() ?: 0.0
                                }
                            }
                        } else { // Regular Add Ons
                            // PER_STAY, PER_NIGHT
                            if (addOn.getPricingType() == AddOnsPricingType.PerStay ||
                                addOn.getPricingType() == AddOnsPricingType.PerNight) {
                                addOnsAmount += (addOn.totalPriceBeforeTax?.toDouble() ?: 0.0) +
                                        (addOn.totalChildPriceBeforeTax?.toDouble() ?: 0.0)
                                addOnsAmountTax += (addOn.totalTaxAmount?.toDouble()?: 0.0) +
                                        (addOn.totalChildTaxAmount?.toDouble()?: 0.0)
                            } else { // PER_PERSON
                                addOnsAmount += ((addOn.totalPriceBeforeTax?.toDouble() ?: 0.0) * addOn.selectedAdultsCount.toInt()) +
                                        ((addOn.totalChildPriceBeforeTax?.toDouble() ?: 0.0) * addOn.selectedChildsCount.toInt())
                                addOnsAmountTax += ((addOn.totalTaxAmount?.toDouble()?: 0.0) * addOn.selectedAdultsCount.toInt())+
                                        ((addOn.totalChildTaxAmount?.toDouble()?: 0.0) * addOn.selectedChildsCount.toInt())
                            }
                        }
                    }
                }
                // Sent as one figure, add-ons plus tax: 25 and 2.5 give "27.5".
                modifiedBookingData.reservationIDs?.addons = (addOnsAmount + addOnsAmountTax).toString()
            }
        }
        return modifiedBookingData
    }


    /**
     * Returns the minimum stay text when the nights between the dates are fewer than the minimum;
     * null dates or an empty minimum give "", and parse errors are traced and give "".
     */
    fun checkMinLengthOfStay(minLengthOfStay: String?): String {
        var errorMessage = ""

        try {
            val checkInDateForSearch = checkInDate
            val checkOutDateForSearch = checkoutDate
            if (checkOutDateForSearch != null && checkInDateForSearch != null) {
                // Total number of nights between the selected dates
                val differenceDays = ChronoUnit.DAYS.between(checkInDateForSearch, checkOutDateForSearch)
                if (!minLengthOfStay.isNullOrEmpty()) {
                    if (differenceDays < minLengthOfStay.toInt()) {
                        errorMessage = String.format(ASRApplication.applicationContext().getString(
                            R.string.NB_Property_Result_Minimum_stay_required_text), minLengthOfStay)
                    }
                }
            }

            return errorMessage
        } catch (e: Exception) {
            GuestAnalyticsHelper.traceCrashes(e, hashMapOf("Method Name" to "checkMinLengthOfStay"))
            return ""
        }
    }

    /**
     * Sets the dates for the selected property and returns whether the stay is too short, with a
     * message. Only applies when the search list holds the selected property.
     */
    fun selectedDatesErrorMsg(
        selectedCheckInDate: String,
        selectedCheckOutDate: String,
        context: Context,
    ): Pair<Boolean, String> {
        var isBelowMinimumStay = false
        var messageToShow = ""
        var inDateTime: LocalDate = LocalDate.now()
        var outDateTime: LocalDate = LocalDate.now()
        var minLengthOfStayRequired = ""
        bookingSearchListResponse?.let {
            val searchProperty: BookingSearchPropertyList? = it.propertyList?.firstOrNull { property ->
                property.propertyCode == selectedPropertyCode
            }
            minLengthOfStayRequired = searchProperty?.minLengthOfStay ?: ""
            searchProperty?.let {
                val configuration = bookingSearchListResponse?.bookingConfiguration?.firstOrNull()
                // Given dates are parsed; otherwise the configured offsets are added to today.
                if (selectedCheckInDate.isNotEmpty() && selectedCheckOutDate.isNotEmpty()) {
                    inDateTime = CommonUtility.getDateTimeFromFormattedString(selectedCheckInDate)
                    outDateTime = CommonUtility.getDateTimeFromFormattedString(selectedCheckOutDate)
                } else {
                    configuration?.let { config ->
                        inDateTime = getDateTimeTypeFromString(config.checkInDatePeriod.toString())
                        outDateTime = getDateTimeTypeFromString(config.checkOutDatePeriod.toString())
                    }
                }
                // Only minimum stays above 1 produce a message.
                if (minLengthOfStayRequired.isNotEmpty() && minLengthOfStayRequired.toInt() > 1) {
                    // Given dates shorter than the minimum set the flag and the error; otherwise
                    // the general minimum-stay text is shown.
                    if (selectedCheckInDate.isNotEmpty() && selectedCheckOutDate.isNotEmpty()) {
                        inDateTime = CommonUtility.getDateTimeFromFormattedString(selectedCheckInDate)
                        outDateTime = CommonUtility.getDateTimeFromFormattedString(selectedCheckOutDate)
                        if (ChronoUnit.DAYS.between(inDateTime, outDateTime) < minLengthOfStayRequired.toInt()) {
                            isBelowMinimumStay = true
                            messageToShow = String.format(
                                    context.getString(R.string.NB_Property_Result_Minimum_stay_required_Error_msg),
                                    minLengthOfStayRequired,
                                )
                        }
                        if (!isBelowMinimumStay) {
                            messageToShow = String.format(
                                context.getString(R.string.NB_Property_Result_Minimum_stay_required_Error_msg_when_date_not_selected),
                                minLengthOfStayRequired,
                            )
                        }
                    } else {
                        // Without given dates, the check-out becomes check-in plus the minimum: a
                        // minimum of 3 and offset 0 give today to today plus 3.
                        outDateTime = inDateTime.plusDays(minLengthOfStayRequired.toInt().toLong())
                        messageToShow = String.format(
                            context.getString(R.string.NB_Property_Result_Minimum_stay_required_Error_msg_when_date_not_selected),
                            minLengthOfStayRequired,
                        )
                    }
                }
                // The dates are stored whether or not a message was produced.
                checkInDate = inDateTime
                checkoutDate = outDateTime
            }
        }

        return Pair(isBelowMinimumStay, messageToShow)
    }

    /**
     * Requests the member's marketing consent; the token is made from the JSON and memberID.
     */
    fun fetchMarketConsent(memberID: String): MutableLiveData<NetworkResult<JsonObject>> {
        val gson = Gson()
        val request = MarketingConsentRequest()
        request.messageId = Utility.createRandomString()
        request.memberId = memberID
        request.language = Utility.getUserPreferenceLanguage()
        val requestJson: String = gson.toJson(request)
        val body = String(requestJson.toByteArray(Charsets.UTF_8), Charsets.UTF_8)
        val jwtToken = JwtToken().getOdxToken(body, memberID)
        return OdxRepository.getMarketingConsent(jwtToken, request)
    }

    /**
     * Adds the day offset to today: "2" gives two days from today. Empty text gives today, and
     * non-numeric text, including "null", is traced and gives today.
     */
    private fun getDateTimeTypeFromString(datePeriod: String): LocalDate {
        var selectedDatePeriod: LocalDate = LocalDate.now()
        try {
            if (datePeriod.isNotEmpty()) {
                selectedDatePeriod = LocalDate.now().plusDays(datePeriod.toInt().toLong())
            }
        } catch (e: Exception) {
            GuestAnalyticsHelper.traceCrashes(
                e,
                hashMapOf(
                    "Method Name" to "getDateTimeTypeFromString",
                ),
            )
        }
        return selectedDatePeriod
    }
}
