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
    private var checkInDate: LocalDate? = null
    private var checkoutDate: LocalDate? = null
    private var modifyReservation: ManageReservationOutput? = null
    private var selectedPromotionCode: String = ""
    private var selectedCorporateCode: String = ""
    private var selectedVoucherCode: String = ""
    //Offers
    var asrOffer: AsrOffer? = null
    //Inputs
    private var selectedNoOfAdults: Int = 2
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

    private var originalBookingDue = "0"
    private var selectedPropertyCode = ""
    private var gson = Gson()

    fun getApartmentList(
        isNoRateAvailable: Boolean,
        isFromBookingCart: Boolean,
        isFromSearchAll: Boolean,
        manageReservationNegativeRate: Boolean,
        retryCount: Int,
        context: Context,
        propertyCode: String = ""
    ): MutableLiveData<BookingPropertyListResponse> {
        apartmentInfoModel.canShowAnnouncement = false
        apartmentInfoModel.joinAndBook = false
        apartmentInfoModel.continueAsGuest = false

        val request = BookingSearchResultRequest().apply {
            memberId = UserInfoSingleTon.info.profile.memberId.toString()
            language = Utility.userPreferenceLanguage
            currencyCode = Utility.userPreferenceCurrency
            checkinDate = checkInDate?.toString()
            propertyListing = false
            messageId = Utility.createRandomString()
            checkoutDate = this@NativeBookingViewModel.checkoutDate.toString()
            noOfRooms = 1
            // Counts are clamped so at least one adult and no negative children are sent, e.g. 0
            // adults becomes 1.
            noOfAdults = if (selectedNoOfAdults <= 1) 1 else selectedNoOfAdults
            noOfChildren = if (selectedNoOfChildren <= 0) 0 else selectedNoOfChildren

            promotionCode = selectedPromotionCode
            corporateCode = selectedCorporateCode
            voucherCode = selectedVoucherCode

            // With no explicit code, the selected property is used; if none is selected the list
            // holds a single null.
            if(propertyCode.isEmpty()) {
                this.propertyCode = listOf(selectedProperty?.propertyCode)
            }
            else{
                this.propertyCode = listOf(propertyCode)
            }
            // Each new search clears the previous room selection and total, so earlier picks never
            // carry into new results.
            apartmentInfoModel.viewSelectedRooms = ArrayList<Pair<Apartments, RatePlan>>()
            apartmentInfoModel.displaySelectedRoomsList = ArrayList<Pair<Apartments, RatePlan>>()
            apartmentInfoModel.filteredApartmentsList = ArrayList<Apartments>()
            apartmentInfoModel.totalAmountPropertyCurrency = "0"
            apartmentInfoModel.noOfRoomSelected =
                context.getString(R.string.NB_Appartment_List_selected_rates_count)
                    .format(0)

            // This runs after the codes are copied, so in the offers journey the offer's promotion
            // code replaces any promotion code the user entered.
            if (asrOffer != null && NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromOffers) {
                offerBooking = true
                displayToChannel = asrOffer!!.displayToChannel
                promotionCode = asrOffer!!.promotionCode
            }
            if (NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromManageReservation) {
                // The voucher code is dropped when a promotion or corporate code is also set
                if (selectedVoucherCode.isNotEmpty()&&(selectedPromotionCode.isNotEmpty()||selectedCorporateCode.isNotEmpty()))
                {
                    voucherCode=""
                }

                // The journey name is compared in lower case, so "Offer" and "OFFER" also mark the
                // search as an offer booking.
                if ((modifyReservation?.bookingJourney?.lowercase())=="offer"){
                    offerBooking= true
                }
                modifyJourney = true
            }
        }

        // The token is built from the JSON of this same request object, so every field must be set
        // before this line.
        val requestString = String(gson.toJson(request).toByteArray(Charsets.UTF_8), Charsets.UTF_8)
        val jwtToken = JwtToken().getOdxToken(requestString, UserInfoSingleTon.info.token)
        return OdxRepository.getBookingSearchResult(jwtToken, request)
    }

    fun getAddOns(): MutableLiveData<NativeBookingAddOnsResponse> {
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
            ratePlanCodes = apartmentInfoModel.displaySelectedRoomsList?.map {
                it.second.ratePlanCode
            }
        }

        // The property-currency total is room amount plus tax as doubles, e.g. "200.00" and
        // "20.00" give "220.0". Either value not parsing as a number throws.
        paymentInfoViewModel.totalPropertyCurrencyAmount =
            apartmentInfoModel.totalAmountPropertyCurrency.toDouble()
                .plus(apartmentInfoModel.totalTaxPropertyCurrency.toDouble()).toString()

        // The total is kept before any redemption so it can be restored if redemption is undone.
        paymentInfoViewModel.totalPropertyCurrencyAmountWithOutRedemption =
            paymentInfoViewModel.totalPropertyCurrencyAmount
        paymentInfoViewModel.amountRedeemedDisplay = getAmountStringWithPropertyCurrency("0.00")
        paymentInfoViewModel.amountDueDisplay =
            getAmountStringWithPropertyCurrency(paymentInfoViewModel.totalPropertyCurrencyAmount)
        addOnsInfoModel.totalNpNbAddOnsAmountPropertyCurrency = 0.00
        paymentInfoViewModel.displayTotalEarnedPoints = ""
        // The due amount is kept before setRedeemableAmount runs.
        originalBookingDue = paymentInfoViewModel.totalPropertyCurrencyAmount
        // The flag is reset on every call, so it stays true only while the check below passes.
        apartmentInfoModel.cCOptionalPayment = false
        if (isCorporateCodeApplied()) {
            // Payment is optional only when every selected room has a CC-optional rate plan
            val ccOptionalRooms = apartmentInfoModel.viewSelectedRooms?.filter {
                    it.second?.ratePlanPaymentType.equals(
                        Configurations.NativeBookingRoomPaymentType.CCOptional.toString(),
                        ignoreCase = true
                    )
                }
            // A null room list leaves the flag false. An empty list matches zero filtered rooms
            // and sets it true.
            if (ccOptionalRooms != null && ccOptionalRooms.size == apartmentInfoModel.viewSelectedRooms?.size) {
                apartmentInfoModel.cCOptionalPayment = true
            }

        }
        // This runs after the totals and the CC-optional flag are reset.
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

    fun getTripResponse(city:String?){
        // The trip request uses "jp" for Japanese; other languages are sent lower-cased as stored.
        val language = if(Utility.userPreferenceLanguage.lowercase()=="ja") {
           "jp"
        } else{
            Utility.userPreferenceLanguage.lowercase()
        }
        // Without a city, fall back to the selected destination's city or property name
        var cityName:String? = city
        // With no city passed, the selected destination's city is used, then its property name.
        // Both may be null.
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
        // Singapore is searched as a country, case-insensitively; every other name is searched as
        // a city.
        val destType = if(cityName.equals("singapore",true)){
            "COUNTRY"
        }
        else{
            "CITY"
        }
        val request = GetTripPropertyRequest(
            currencyCode = propertyCurrencyCode,
            destinations = listOf(
                GetTripPropertyRequest.Destination(
                    cityName = cityName,
                    destinationType =destType
                )
            ),
            displayCurrencyCode = "AUD",
            language = language,
            memberId = UserInfoSingleTon.info.profile.memberId,
            messageId = Utility.createRandomString(),
            propertyListType = "DEFAULT"
        )
        // The result arrives asynchronously through setTripStatus. An empty response sets the
        // status to false, and any exception goes to parseErrorResponse.
        viewModelScope.launch {
            try {
                val response =
                    getOdxInterface().getTripProductList(
                        authorization = getTokenResponseByByteHex(request),
                        contentType = CONTENT_TYPE,
                        request = request
                    ) as GetTripPropertyResponse
                setTripStatus(response.firstOrNull()?.status ?: false)

            } catch (e: Exception) {
                parseErrorResponse(e)
            }
        }
    }

}
