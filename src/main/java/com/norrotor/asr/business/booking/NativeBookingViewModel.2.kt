package com.norrotor.asr.business.booking

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.booking.filter.BookingFilterCityRequest
import com.norrotor.asr.business.booking.filter.BookingFilterCountryRequest
import com.norrotor.asr.business.booking.filter.BookingFilterPropertyRequest
import com.norrotor.asr.business.booking.filter.BookingFilterResponse
import com.norrotor.asr.business.booking.filter.BookingPropertyListRequest
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyListResponse
import com.norrotor.asr.business.booking.propertylisting.BookingSearchResultRequest
import com.norrotor.asr.business.booking.search.BookingSearchDestination
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.DateConversionUtil
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.services.odx.OdxRepository
import java.time.LocalDate
import java.util.Locale

/**
 * Holds the booking search state: dates, destination, guest counts and codes. The apartment
 * sub-model receives this instance, so it shares the same state.
 */
class NativeBookingViewModel : BaseViewModel()          //ViewModel
{
    var checkInDate: LocalDate? = null
    var checkoutDate: LocalDate? = null

    var selectedDestination: BookingSearchDestination? = null
    private var selectedDestionationInput: String? = null

    private var isRateDataAvailable: Boolean = false
    private var isNoRoomAvailableForSelectedProperty:Boolean = false

    public var selectedNoOfRooms: Int = 1
    public var selectedNoOfAdults: Int = 2
    public var selectedNoOfChildren: Int = 0


    public var selectedPromotionCode: String = ""
    public var selectedCorporateCode: String = ""
    public var selectedVoucherCode: String = ""

    var apartmentInfoModel: NativeBookingApartmentInfoViewModel = NativeBookingApartmentInfoViewModel(this)
    var propertyInfoModel: NativeBookingPropertyInfoViewModel = NativeBookingPropertyInfoViewModel()

    private var DisplayDestinationName: String = ""

    private var gson: Gson = Gson()

    /**
     * Any destination type other than city or country, including null, is sent as a property
     * filter with destinationValue as the property code.
     */
    fun getFilterListResponse(
        destinationType: Configurations.NativeBookingSearchDestination?,
        destinationValue: String,
        isPreFilter: Boolean
    ): MutableLiveData<BookingFilterResponse> {
        val filterResponse: MutableLiveData<BookingFilterResponse>
        when (destinationType) {
            Configurations.NativeBookingSearchDestination.CityDestination -> {
                val requestObject = createBookingFilterCityObject()
                requestObject.city = destinationValue
                // The token is built from this exact JSON of requestObject, and the same object is
                // sent next. Set every field before serializing, or the token will describe
                // different content.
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
     * Each request gets a fresh random messageId. The three factories differ only in the request
     * type they build.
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
     * Returns null for both a null list and an empty list, so callers need only one check.
     */
    private fun getFirstItem(propertyList: List<BookingPropertyList>?): BookingPropertyList? {
        return if (propertyList.isNullOrEmpty())
            null
        else
            propertyList.get(0)
    }

    fun processDestinationFilters(
        bookingFilterResponse: BookingFilterResponse,
        isPreFilter: Boolean = false
    ) {
        // Runs before the rate types are added. The second call below passes isPreFilter through
        // and comes after rateType is rebuilt.
        bookingFilterResponse.initFilterScreenResponse()

        // Rate types come only from the first property of the last search result, and only outside
        // the pre-filter pass.
        if (!isPreFilter && apartmentInfoModel.bookingSearchResultResponse != null) {
            val propertyItem =
                getFirstItem(apartmentInfoModel.bookingSearchResultResponse?.propertyList)
            if (propertyItem?.rateType != null) {
                for (rate in propertyItem.rateType!!) {
                    // Both sides are lowercased with Locale.ROOT, so matching does not depend on
                    // the device locale. The localized label is stored, not the raw value. Unknown
                    // rates are dropped, and a rate listed twice is added twice. Nothing is added
                    // while rateType is null.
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

            // false sorts before true, so the member rate comes first, then non-refundable, then
            // the rest in their original order. For example, [Free Cancellation, Non-refundable,
            // Member] becomes [Member, Non-refundable, Free Cancellation]. A null rateType becomes
            // an empty list.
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

        // Property destinations fill the apartment model. Every other type, including an unset
        // destination, fills the property model.
        if (selectedDestination?.nativeBookingSearchDestinationType ==
            Configurations.NativeBookingSearchDestination.PropertyDestination
        ) {
            apartmentInfoModel.setDestinationFilteredList(bookingFilterResponse.filterScreenResponse)
        } else {
            propertyInfoModel.setDestinationFilteredList(bookingFilterResponse.filterScreenResponse)
        }
    }

    fun getBookingPropertyList(
        voucherCode: String = "",
        cityCode: String = "",
        countryCode: String = "",
        corporateCode: String = "",
        promotionCode: String = ""
    ): MutableLiveData<BookingPropertyListResponse> {
        isRateDataAvailable = false
        val selectedDestinationType = propertyInfoModel.selectedDestinationType
        // For a country destination the input goes in country and city is empty. For any other
        // type it goes in city and country is empty. A null input is sent as an empty string.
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

    fun getBookingSearchResult(
        propertyCodes: List<String>?,
        isPropertyList: Boolean
    ): MutableLiveData<BookingPropertyListResponse> {
        // LocalDate.toString gives ISO yyyy-MM-dd. A null date becomes the text "null".
        val checkInDateFormatted = checkInDate.toString()
        val checkOutDateFormatted = checkoutDate.toString()

        val requestObject = BookingSearchResultRequest(
            checkInDate = checkInDateFormatted,
            checkOutDate = checkOutDateFormatted
        ).apply {
            memberId = UserInfoSingleTon.getInfo().profile.memberId.toString()
            language = Utility.userPreferenceLanguage
            currencyCode = Utility.userPreferenceCurrency
            messageId = Utility.createRandomString()
            propertyListing = isPropertyList

            // Rooms and adults are raised to at least 1 and children to at least 0. For example, 0
            // adults is sent as 1.
            noOfRooms = if (selectedNoOfRooms > 1) selectedNoOfRooms else 1
            noOfAdults = if (selectedNoOfAdults > 1) selectedNoOfAdults else 1
            noOfChildren = if (selectedNoOfChildren > 0) selectedNoOfChildren else 0

            promotionCode = selectedPromotionCode
            corporateCode = selectedCorporateCode
            voucherCode = selectedVoucherCode

            // A null list is passed through unchanged.
            propertyCode = propertyCodes
        }

        val jsonRequest = String(gson.toJson(requestObject).toByteArray(Charsets.UTF_8), Charsets.UTF_8)
        val jwtToken = JwtToken().getOdxToken(jsonRequest, UserInfoSingleTon.getInfo().token)

        val v2Exam = Gson()
        val serializedJson: String = v2Exam.toJson(requestObject)
        Log.e("V2-Request", serializedJson)

        return OdxRepository.getBookingSearchResult(jwtToken, requestObject)
    }

    fun displaypopertyFoundWithCount(
        context: Context,
        count: Int,
        selectedDestination: Configurations.NativeBookingSearchDestination?
    ): String {
        return when {
            // While no room is available for the selected property, the count line is an empty
            // string.
            !isNoRoomAvailableForSelectedProperty -> {
                if (selectedDestination == Configurations.NativeBookingSearchDestination.PropertyDestination) {
                    val formatString =
                        context.getString(R.string.NB_Appartment_List_Result_Rooms_found_text)
                    // count is passed as a String, so the format resource must take a string
                    // argument.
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

    fun getDisplayPropertyListPageTitle(context: Activity): String {
        // With no room available, the name comes from the property sub-model instead of this
        // model's own name.
        val nameDestination =
            if (isNoRoomAvailableForSelectedProperty) {
                propertyInfoModel.displayDestinationName
            } else {
                DisplayDestinationName
            }

        // The output date pattern is chosen by the user's language and falls back to "dd MMM". The
        // input must match "yyyy-MM-dd", which is the LocalDate.toString form.
        val dateFormat =
            AsrConfig.nativeBookingPropertyResultDates[Utility.userPreferenceLanguage]
                ?: "dd MMM"

        val formatString =
            context.getString(R.string.NB_Property_Result_topbar_destination_dates)
        val formattedString = String.format(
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

        return formattedString
    }

    /**
     * Exact, case-sensitive match against this list. A null currency returns false.
     */
    fun isLongCurrency(currency: String?): Boolean {
        val list = arrayListOf(
            "CLP", "JPY", "KRW", "VND", "IDR", "BIF", "DJF", "GNF",
            "ISF", "KMF", "PYG", "RWF", "UGX", "UYI", "VUV", "XAF", "XOF", "XPF"
        )
        return list.contains(currency)
    }
}
