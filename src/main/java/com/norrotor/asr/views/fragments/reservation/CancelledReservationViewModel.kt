/*
 * Loads a member's cancelled reservations and property information from a remote service and
 * publishes both through LiveData. getCancelledReservations marks each returned reservation as
 * cancelled and stores it locally. On failure it clears the response and posts an error.
 * getPropertyInfo keeps the entries that carry property details, adds a code-only entry for every
 * other requested code, then passes the list to getTripResponse. getTripResponse asks for trip
 * products for the unique destinations, sets each property's trip status, and publishes the list
 * whether that request succeeds or throws. Property details can also be written to, and observed
 * from, a local repository.
 */
package com.norrotor.asr.views.fragments.reservation

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.norrotor.asr.business.booking.GetTripPropertyRequest
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.GetReservationsRequest
import com.norrotor.asr.business.reservation.MemberReservationResponse
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.PropertyInfoInput
import com.norrotor.asr.business.reservation.PropertyInfoResponse
import com.norrotor.asr.business.reservation.propertyInfoDataBase.PropertyInfoRepository
import com.norrotor.asr.configs.utils.MyResult
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.helpers.GuestAnalyticsHelper

import kotlinx.coroutines.launch

import org.json.JSONArray

class CancelledReservationViewModel : ReservationViewModel() {

    val response = MutableLiveData<MemberReservationResponse>()
    /**
     * Returns the same MutableLiveData instance as response, so callers can also write to it.
     */
    val reservationVMResponse get() = response

    private var errorLiveData = MutableLiveData<MyResult<Exception>>()
    val getErrorLiveData: LiveData<MyResult<Exception>> get() = errorLiveData

    val propertyInfoResponse = MutableLiveData<List<PropertyInfoResponse>>()
    val propertyInfoVMResponse get() = propertyInfoResponse

    /**
     * Replaced on every getPropertyDetailsFromDB call with the repository's newest LiveData.
     */
    private var propertyLiveDataFromDB: LiveData<List<PropertyDetails>>? = null

    fun insertData(context: Context,propertyDetails: List<PropertyDetails>){
       PropertyInfoRepository.insertData(context,propertyDetails)
    }
    fun getPropertyDetailsFromDB(context: Context):LiveData<List<PropertyDetails>>{
        propertyLiveDataFromDB=PropertyInfoRepository.getPropertyDetails(context)
        return propertyLiveDataFromDB!!
    }



    fun getCancelledReservations(startPage: Int,endPage: Int) {
        val getReservationsRequest = GetReservationsRequest(
            ReferenceId = Utility.createRandomString(),
            MemberId = UserInfoSingleTon.info.profile.memberId ?: "",
            Language = Utility.getUserPreferenceLanguage(),
            Currency = Utility.getUserPreferenceCurrency(),
            StartPage = startPage.toString(),
            EndPage = endPage.toString()
        )

        viewModelScope.launch {
            try {
                // viewModelScope dispatches on the main thread, so value can be assigned directly,
                // and observers are notified at this assignment.
                response.value=    odxInterface.getCancelledReservations(getTokenResponseByByteHex(getReservationsRequest), CONTENT_TYPE, getReservationsRequest)
                // Each returned reservation is stamped "Cancelled" before insertion, so the
                // locally stored rows carry that status.
                response.value!!.reservations.forEach {
                    it.reservationStatus="Cancelled"
                }
                insertReservationIntoLocalDB(response.value!!.reservations)
            } catch (e: Exception) {
                // On failure, response becomes null and the exception is posted as MyResult.Error,
                // so observers of response must handle null.
                parseErrorResponse(e)
                response.value = null
                errorLiveData.postValue(MyResult.Error(e))
            }
        }
    }

    /**
     * The language is fixed to "en" here, whereas getTripResponse uses the user's preference.
     */
    fun getPropertyInfo(propertyCodes: List<String>) {
        val getPropertyInfoRequest = PropertyInfoInput(
            messageId = Utility.createRandomString(),
            memberId = UserInfoSingleTon.info.profile.memberId.toString(),
            propertyCode = propertyCodes,
            language = "en"
        )
        viewModelScope.launch {
            try {
                val list = odxInterface.getPropertyInformation(getTokenResponseByByteHex(getPropertyInfoRequest), CONTENT_TYPE, getPropertyInfoRequest)
                // The reply is serialised to JSON and read back as a JSONArray so each element can
                // be checked for a "PropertyDetails" key. Elements without that key are dropped
                // before deserialising into PropertyInfoResponse.
                val jsonList = Gson().toJson(list)
                val jsonArr = JSONArray(jsonList)
                val arr = arrayListOf<PropertyInfoResponse>()
                for (i in 0 until jsonArr.length()) {
                    val jObj = jsonArr.getJSONObject(i)
                    if (jObj.has("PropertyDetails")) {
                        val response = Gson().fromJson(jObj.toString(), PropertyInfoResponse::class.java)
                        arr.add(response)
                    }
                }
                // For example, if codes A, B and C are requested and only A comes back with
                // details, arr ends up holding A's full entry followed by placeholders for B and
                // C.
                val existingSynxisCodes = arr.map { it.propertyDetails.synxisCode }
                // Codes without returned details still get an entry carrying only the code
                propertyCodes.forEach { synxisCode ->
                    if (!existingSynxisCodes.contains(synxisCode)) {
                        val propertyDetails = PropertyDetails(synxisCode = synxisCode)
                        val propertyInfoResponse = PropertyInfoResponse(propertyDetails)
                        arr.add(propertyInfoResponse)
                    }
                }
                 getTripResponse(arr)
            } catch (e: Exception) {
                // On failure the error is only traced with the method name, and
                // propertyInfoResponse is not updated.
                parseErrorResponse(e)
                GuestAnalyticsHelper.traceCrashes(e, hashMapOf("Method Name" to "getPropertyInfo"))
            }
        }
    }

    fun getTripResponse(array: ArrayList<PropertyInfoResponse>) {
        // A "ja" preference is sent as "jp", and any other language is sent lowercased.
        val language= if(Utility.getUserPreferenceLanguage().lowercase()=="ja") "jp" else Utility.getUserPreferenceLanguage().lowercase()
        val DestinationList=ArrayList<GetTripPropertyRequest.Destination>()
        array.forEach {
            var destinationType=if (it.propertyDetails.city.isNullOrEmpty()) "COUNTRY" else "CITY"
            // The destination name is the city when present, otherwise the country, otherwise
            // blank.
            var cityandCountry= if (!it.propertyDetails.city.isNullOrEmpty()) it.propertyDetails.city else if(!it.propertyDetails.country.isNullOrEmpty()) it.propertyDetails.country else ""
            // This branch overrides the type chosen above: only a name equal to "singapore",
            // ignoring case, gets COUNTRY, and every other name, including country names, gets
            // CITY.
            if(cityandCountry.equals("singapore", ignoreCase = true)){
                destinationType="COUNTRY"
            }else {
                destinationType="CITY"
            }
            DestinationList.add(GetTripPropertyRequest.Destination(destinationName = cityandCountry, destinationType = destinationType))
        }
        // Keeps the first destination for each name in original order. For example, Tokyo, Osaka,
        // Tokyo becomes Tokyo, Osaka.
        val seen = mutableSetOf<String?>() // A set to track seen destinationNames
        val result = mutableListOf<GetTripPropertyRequest.Destination>()

        for (destination in DestinationList) {
            if (destination.destinationName !in seen) {
                result.add(destination)
                seen.add(destination.destinationName)
            }
        }
        val getTripResponseInfo = GetTripPropertyRequest(
            currency = "SGD",
            destinations = result,
            geoLocationCurrency = "AUD",
            language = language,
            memberId = UserInfoSingleTon.info.profile.memberId,
            messageId = Utility.createRandomString(),
            sortOrder = "DEFAULT"
        )
        // The trip request runs in its own coroutine, so the calling coroutine finishes without
        // waiting for it.
        viewModelScope.launch {
            try {
                val list = odxInterface.getTripProductList(
                    getTokenResponseByByteHex( getTripResponseInfo),
                    CONTENT_TYPE, getTripResponseInfo)
                array.forEach { propertyresul ->
                    val trip = list.firstOrNull { it.destinationName == propertyresul.propertyDetails.city }
                    propertyresul.propertyDetails.tripStatus = trip != null && trip.status
                    // Every entry's cityName is overwritten with the fixed value "Set".
                    propertyresul.propertyDetails.cityName="Set" }
                val strs = "wefscfewsc"  + array.map {it.propertyDetails.synxisCode + it.propertyDetails.cityName + it.propertyDetails.tripStatus }
                println(strs)
                propertyInfoResponse.value = array
            }catch(ex:Exception){
                // When the trip request throws, the list is still published, with tripStatus left
                // as it came from the property info reply.
                propertyInfoResponse.value = array
            }

        }
    }
    }
