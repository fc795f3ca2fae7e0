/*
 * Drives the upcoming-reservation screen by combining local rows from PropertyInfoRepository with
 * remote calls made through odxInterface inside viewModelScope. Results of the remote calls land
 * in the shared `response` LiveData, so observers must tell the payload types apart:
 * MemberReservationResponse, the charges result, GuestUpdateResponse or a list of
 * PropertyInfoResponse. getPropertyInfo does not publish directly; it hands its list to
 * getTripResponse, which adds a trip status to each property before publishing. The selected
 * reservation is held in reservationDetail and read by getQRCodeString to build a JSON payload.
 */
package com.norrotor.asr.views.fragments.reservation

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.norrotor.asr.business.booking.GetTripPropertyRequest
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.GetReservationChargesRequest
import com.norrotor.asr.business.reservation.GuestUpdateRequest
import com.norrotor.asr.business.reservation.GuestUpdateResponse
import com.norrotor.asr.business.reservation.MemberReservationInput
import com.norrotor.asr.business.reservation.MemberReservationResponse
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.PropertyInfoInput
import com.norrotor.asr.business.reservation.PropertyInfoResponse
import com.norrotor.asr.business.reservation.ReservationID
import com.norrotor.asr.business.reservation.ReservationStatusCheck
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.business.reservation.propertyInfoDataBase.PropertyInfoRepository
import com.norrotor.asr.configs.utils.MyResult
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import kotlinx.coroutines.launch
import org.json.JSONArray
import java.util.Locale

class UpcomingReservationViewModel : ReservationViewModel() {

    /**
     * Only getMemberReservationList posts failures here; the other remote calls report errors
     * through parseErrorResponse and do not touch this LiveData.
     */
    private var errorLiveData = MutableLiveData<MyResult<Exception>>()
    val getErrorLiveData: LiveData<MyResult<Exception>> get() = errorLiveData

    fun insertData(context: Context, propertyDetails: List<PropertyDetails>) {
        PropertyInfoRepository.insertData(context, propertyDetails)
    }

    private var propertyLiveDataFromDB: LiveData<List<PropertyDetails>>? = null

    /**
     * Each call replaces the stored reference with a fresh repository LiveData and returns it, so
     * callers should observe the returned instance rather than one obtained earlier.
     */
    fun getPropertyDetailsFromDB(context: Context): LiveData<List<PropertyDetails>> {
        propertyLiveDataFromDB = PropertyInfoRepository.getPropertyDetails(context)
        return propertyLiveDataFromDB as LiveData<List<PropertyDetails>>
    }

    fun getReservationStatuses(context: Context): LiveData<List<ReservationStatusCheck>> {
        return PropertyInfoRepository.getReservationStatuses(context)
    }

    fun insertPaymentData(context: Context, propertyDetails: List<ReservationStatusCheck>) {
        PropertyInfoRepository.insertReservationStatus(context, propertyDetails)
    }

    private var _reservationDetail: Reservations? = null
    /**
     * The setter ignores null, so once a reservation is chosen it can be replaced but never
     * cleared; getQRCodeString reads the backing field directly.
     */
    var reservationDetail: Reservations?
        get() {
            return _reservationDetail
        }
        set(value) {
            if (value != null) {
                _reservationDetail = value
            }
        }

    /**
     * Single sink typed Any for several unrelated results; reservationVMResponse below returns
     * this same object, so writes through either name reach the same observers.
     */
    val response = MutableLiveData<Any>()
    val reservationVMResponse get() = response

    /**
     * Method to get list or reservations via GET MEMBER RESERVATIONS api.
     * Requests the reservations from the local db together with the given ones.
     */
    fun getMemberReservationList(arrayList: ArrayList<Reservations>) {
        // Ids from reservationsLiveDataFromLocalDB are added first, then the passed ones, with no
        // deduplication: 2 cached plus 1 passed gives 3 entries even if one reservation appears in
        // both. If the local LiveData has no value yet, only the passed list is sent.
        val memberReservationInfoList = ArrayList<ReservationID>()
        reservationsLiveDataFromLocalDB.value?.forEach {
            memberReservationInfoList.add(
                ReservationID(
                    it.pmsResId,
                    it.propertyCode,
                    it.pmsMemberID,
                    it.isRetrievedReservation,
                    it.confirmationNumber
                )
            )
        }
        arrayList.forEach {
            memberReservationInfoList.add(
                ReservationID(
                    it.pmsResId,
                    it.propertyCode,
                    it.pmsMemberID,
                    it.isRetrievedReservation,
                    it.confirmationNumber
                )
            )
        }

        val request = MemberReservationInput(
            Utility.createRandomString(),
            UserInfoSingleTon.info.profile.email.toString(),
            Utility.getUserPreferenceLanguage(),
            Utility.getUserPreferenceCurrency(),
            UserInfoSingleTon.info.profile.memberId.toString(),
            memberReservationInfoList
        )
        // viewModelScope runs on the main dispatcher and is cancelled with the ViewModel, which is
        // why `response.value` can be assigned directly instead of posted.
        viewModelScope.launch {
            try {
                val reservations: MemberReservationResponse =
                    odxInterface.getMemberReservations(
                        getTokenResponseByByteHex(request),
                        CONTENT_TYPE,
                        request
                    )
                // deleteReservationsNotPastOrCancelled runs only after the call succeeds and
                // before the result is published, so a failed request skips it entirely.
                deleteReservationsNotPastOrCancelled()
                response.value = reservations
            } catch (e: Exception) {
                // A failure is reported three ways: parseErrorResponse, a MyResult.Error posted to
                // errorLiveData, and a crash trace tagged with the method name.
                parseErrorResponse(e)
                errorLiveData.postValue(MyResult.Error(e))
                GuestAnalyticsHelper.traceCrashes(e, hashMapOf(Pair("Method Name", "getMemberReservationList")))
            }
        }
    }

    /**
     * Method to get charges for reservation
     * Parameter pmsId: list of reservation ids
     * Parameter propertyCode: String - property code
     */
    fun getReservationCharges(pmsId: ArrayList<GetReservationChargesRequest.ReservationID>, propertyCode: String) {
        // All ids share the single propertyCode, so charges for reservations at different
        // properties need separate calls.
        val request = GetReservationChargesRequest(
            Utility.createRandomString(),
            Utility.getUserPreferenceLanguage(),
            Utility.getUserPreferenceCurrency(),
            propertyCode,
            pmsId,
            UserInfoSingleTon.info.profile.memberId.toString()
        )
        viewModelScope.launch {
            try {
                response.value =
                    odxInterface.getReservationCharges(
                        getTokenResponseByByteHex(request),
                        CONTENT_TYPE,
                        request
                    )
            } catch (e: Exception) {
                // On failure `response` is left unchanged, so observers receive no new value for
                // this call.
                parseErrorResponse(e, "charges")
                GuestAnalyticsHelper.traceCrashes(e, hashMapOf(Pair("Method Name", "getReservationCharges")))
            }
        }
    }

    /**
     * Method call to get property information via PropertyInfo api
     * Parameter propertyCodes: property codes to get the information for
     */
    fun getPropertyInfo(
        propertyCodes: List<String>
    ) {
        // A missing memberId is sent as an empty string, and the language is fixed to "en" rather
        // than the user preference used elsewhere.
        val request =
            PropertyInfoInput(
                Utility.createRandomString(),
                UserInfoSingleTon.info.profile.memberId ?: "",
                propertyCodes,
                "en"
            )
        viewModelScope.launch {
            try {
                // The typed result is serialized back to JSON text and re-parsed as a JSONArray so
                // each element can be checked for a "PropertyDetails" key before typed decoding; a
                // reply that is not a JSON array throws and goes to the catch block.
                val jsonArray = JSONArray(
                    Gson().toJson(
                        odxInterface.getPropertyInformation(
                            getTokenResponseByByteHex(request),
                            CONTENT_TYPE,
                            request
                        )
                    )
                )
                // Only entries carrying property details are kept
                val propertyList = ArrayList<PropertyInfoResponse>()
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    if (jsonObject.has("PropertyDetails")) {
                        propertyList.add(Gson().fromJson(jsonObject.toString(), PropertyInfoResponse::class.java))
                    }
                }
                val list = propertyList.map { value ->
                    value.propertyDetails.synxisCode
                }
                // Every requested code missing from the reply gets a placeholder holding only
                // synxisCode. Example: request ["A","B"], reply has only A, result is [A with full
                // details, B placeholder].
                propertyCodes.forEach {
                    if (!list.contains(it)) {
                        val propertyDetail = PropertyDetails(synxisCode = it)
                        propertyList.add(PropertyInfoResponse(propertyDetail))
                    }
                }
                // Copies the top-level globalprearrivalCheckinTime into the nested details so
                // later code needs only propertyDetails; placeholders receive whatever default
                // PropertyInfoResponse holds.
                propertyList.forEach {
                    it.propertyDetails.globalprearrivalCheckinTime =
                        it.globalprearrivalCheckinTime
                }
                // The same list object is passed on and mutated by getTripResponse in a separate
                // coroutine, which publishes it on both success and failure.
                getTripResponse(propertyList)
            } catch (e: Exception) {
                parseErrorResponse(e)
                GuestAnalyticsHelper.traceCrashes(e, hashMapOf(Pair("Method Name", "getPropertyInfo")))
            }
        }
    }

    /**
     * To update guest information
     */
    fun updateGuest(guestUpdateRequest: GuestUpdateRequest) {
        viewModelScope.launch {
            try {
                val response: GuestUpdateResponse =
                    odxInterface.updateGuest(
                        getTokenResponseByByteHex(guestUpdateRequest),
                        CONTENT_TYPE,
                        guestUpdateRequest
                    )
                // The first guest's action is copied onto the reply so observers know which update
                // was made; a null guests list leaves it null, while an empty list makes first()
                // throw, which the catch handles as a failure.
                response.action = guestUpdateRequest.guests?.first()?.action
                reservationVMResponse.value = response
            } catch (e: Exception) {
                // An empty GuestUpdateResponse is published on failure so observers waiting on
                // this call still receive a value.
                reservationVMResponse.value = GuestUpdateResponse()
                parseErrorResponse(e)
            }
        }
    }

    fun getQRCodeString(): String {
        // LinkedHashMap keeps insertion order, so the JSON keys always come out in this fixed
        // order, with both name fields left empty.
        val keyValues: HashMap<String, String> = LinkedHashMap()
        keyValues["propertyCode"] = _reservationDetail?.propertyCode ?: ""
        keyValues["confirmationNumber"] = _reservationDetail?.confirmationNumber ?: ""
        keyValues["firstName"] = ""
        keyValues["lastName"] = ""
        // A null result from the formatter becomes an empty string, and Locale.ROOT keeps
        // lowercasing independent of the device locale.
        keyValues["checkinDate"] =
            CommonUtility.GetFormattedDateWithTime(_reservationDetail?.checkinDate.toString(), "yyyy-MM-dd")
                ?.lowercase(
                    Locale.ROOT
                ) ?: ""
        keyValues["checkoutDate"] =
            CommonUtility.GetFormattedDateWithTime(_reservationDetail?.checkoutDate.toString(), "yyyy-MM-dd")
                ?.lowercase(
                    Locale.ROOT
                ) ?: ""
        return Gson().toJson(keyValues)
    }

    fun getTripResponse(
        array: ArrayList<PropertyInfoResponse>
    ) {
        var langCode = Utility.getUserPreferenceLanguage().lowercase()
        /**
         * "jp" is the lang code to be send in request for Japanese
         */
        if (langCode == "ja") {
            langCode = "jp"
        } else {
            langCode = Utility.getUserPreferenceLanguage().lowercase()
        }
        val destinationNameList = mutableListOf<GetTripPropertyRequest.Destination>()
        array.forEach {
            var type = "COUNTRY"
            if (it.propertyDetails.city.isNullOrEmpty()) type = "COUNTRY" else type = "CITY"
            // The destination name prefers city, then country, then "": city "Tokyo" gives
            // "Tokyo", while an empty city with country "Japan" gives "Japan".
            val destinationName = if (it.propertyDetails.city.isNullOrEmpty()) {
                if (it.propertyDetails.country.isNullOrEmpty()) "" else it.propertyDetails.country
            } else it.propertyDetails.city
            if (type.equals("singapore", true)) type = "COUNTRY" else type = "CITY"
            destinationNameList.add(
                GetTripPropertyRequest.Destination(
                    destinationName,
                    type
                )
            )
        }
        // distinctBy keeps the first entry per destination name, so two properties in one city
        // produce one request entry, and that first entry's type is the one sent.
        val cleanDestinationNameList = destinationNameList.distinctBy { it.destinationName }
        val request = GetTripPropertyRequest(
            "SGD",
            cleanDestinationNameList,
            "AUD",
            langCode,
            UserInfoSingleTon.info.profile.memberId,
            Utility.createRandomString(),
            "DEFAULT"
        )
        viewModelScope.launch {
            try {
                val tripInfoResponse =
                    odxInterface.getTripProductList(
                        getTokenResponseByByteHex(request),
                        CONTENT_TYPE,
                        request
                    )
                // Each property is matched to a trip entry by comparing destinationName with the
                // property's city; properties without a match get tripStatus false.
                array.forEach { propertyInfoResponse ->
                    propertyInfoResponse.propertyDetails.tripStatus =
                        tripInfoResponse.firstOrNull { it.destinationName == propertyInfoResponse.propertyDetails.city }?.status
                            ?: false;
                    propertyInfoResponse.propertyDetails.cityName = "Set"
                }
                response.value = array
            } catch (ex: Exception) {
                // The list is published even when the trip call fails, so the screen still gets
                // property data, with tripStatus left at whatever value each entry already held.
                response.value = array
            }
        }
    }

}
