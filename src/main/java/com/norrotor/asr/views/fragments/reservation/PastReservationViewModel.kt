/*
 * Loads a member's past reservations and the matching property details for the reservation screen.
 * getPastReservation builds a request from the signed-in member and user preferences, tags each
 * returned reservation as past, hands them to insertReservationIntoLocalDB and publishes them on
 * response. getPropertyInfo fetches details for a list of property codes and adds bare entries for
 * codes the server left out. It then passes the list to getTripResponse, which looks up trip
 * products per destination, sets each property's tripStatus and publishes the list on
 * propertyInfoResponse. Property rows stored on the device are written and read through
 * PropertyInfoRepository.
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
import java.util.Locale

class PastReservationViewModel : ReservationViewModel() {

    val response = MutableLiveData<MemberReservationResponse>()
    /**
     * Filled only from the catch block of getPastReservation; exposed read-only through
     * getErrorLiveData.
     */
    private var errorLiveData = MutableLiveData<MyResult<Exception>>()

    /**
     * Assigned only in getPropertyDetailsFromDB, so it holds the LiveData from the most recent
     * call there.
     */
    private var propertyLiveDataFromDB: LiveData<List<PropertyDetails>>? =
        null
    val propertyInfoResponse = MutableLiveData<Any?>()

    fun insertData(context: Context, propertyDetails: List<PropertyDetails>) {
        PropertyInfoRepository.insertData(context, propertyDetails)
    }

    fun getPropertyDetailsFromDB(context: Context): LiveData<List<PropertyDetails>> {
        propertyLiveDataFromDB = PropertyInfoRepository.getPropertyDetails(context)
        // The !! cannot fail here because the field was assigned on the line above.
        return propertyLiveDataFromDB!!
    }

    val reservationVMResponse: MutableLiveData<MemberReservationResponse> get() {
        return response
    }

    /**
     * The page bounds are sent as strings in startIndex and endIndex.
     */
    fun getPastReservation(startPage: Int, endPage: Int) {
        val request = GetReservationsRequest(
            requestId = Utility.createRandomString(),
            memberId = UserInfoSingleTon.getInfo().profile.memberId ?: "",
            languageCode = Utility.getUserPreferenceLanguage(),
            currency = Utility.getUserPreferenceCurrency(),
            startIndex = startPage.toString(),
            endIndex = endPage.toString()
        )

        viewModelScope.launch {
            try {
                // viewModelScope runs on the main dispatcher, so value can be set directly instead
                // of through postValue.
                response.value =
                    odxInterface.getPastReservations(getTokenResponseByByteHex(request), CONTENT_TYPE, request)
                // Every reservation's status is overwritten before storage, so the stored rows
                // carry the "Past_reservation" tag.
                response.value!!.reservations.forEach {
                    it.reservationStatus = "Past_reservation"
                }
                insertReservationIntoLocalDB(response.value!!.reservations)
            } catch (e: Exception) {
                // Any failure in the call, the tagging or the insert clears response to null and
                // posts the exception on the error LiveData.
                response.value = null
                errorLiveData.postValue(MyResult.Error(e))
            }
        }
    }

    val getErrorLiveData: LiveData<MyResult<Exception>>
        get() = errorLiveData

    val propertyInfoVMResponse: MutableLiveData<Any?> get() {
        return propertyInfoResponse
    }

    /**
     * Unlike getTripResponse, this request always uses "en" as its language.
     */
    fun getPropertyInfo(propertyCodes: List<String>) {
        val request = PropertyInfoInput(
            messageId = Utility.createRandomString(),
            memberId = UserInfoSingleTon.getInfo().profile.memberId.toString(),
            propertyCode = propertyCodes,
            language = "en"
        )

        viewModelScope.launch {
            try {
                val response = odxInterface.getPropertyInformation(getTokenResponseByByteHex(request), CONTENT_TYPE, request)
                val gson = Gson()
                // The response is serialized back to JSON and read as a JSONArray; if it does not
                // serialize to an array, JSONArray throws and the catch below handles it.
                val json = gson.toJson(response)
                val jsonArray = JSONArray(json)

                val propertyInfoResponseList = ArrayList<PropertyInfoResponse>()
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    // Only objects with a "PropertyDetails" key are kept; all other elements are
                    // dropped.
                    if (jsonObject.has("PropertyDetails")) {
                        val propertyInfoResponse = Gson().fromJson(jsonObject.toString(), PropertyInfoResponse::class.java)
                        propertyInfoResponseList.add(propertyInfoResponse)
                    }
                }
                // Example: if codes A, B and C are requested and only A and C come back, B gets an
                // entry holding only its synxisCode, added after the server entries.
                val availableIds = propertyInfoResponseList.map { it.propertyDetails.synxisCode }
                // Add placeholder entries for requested codes missing from the response
                propertyCodes.forEach { id ->
                    if (!availableIds.contains(id)) {
                        val details = PropertyDetails(
                            synxisCode = id
                        )
                        propertyInfoResponseList.add(PropertyInfoResponse(propertyDetails = details))
                    }
                }
                // This launches a separate coroutine, so a failure there is not caught by this
                // try.
                getTripResponse(propertyInfoResponseList)
            } catch (e: Exception) {
                // On this path propertyInfoResponse is not updated, so observers receive nothing
                // new.
                parseErrorResponse(e)
                GuestAnalyticsHelper.traceCrashes(e, hashMapOf("Method Name" to "getPropertyInfo"))
            }
        }
    }

    fun getTripResponse(array: ArrayList<PropertyInfoResponse>){
        // "ja" (any case) becomes "jp"; every other language is only lowercased.
        val language = if (Utility.getUserPreferenceLanguage().lowercase(Locale.ROOT) == "ja") "jp" else Utility.getUserPreferenceLanguage().lowercase(Locale.ROOT)

        val destinations = ArrayList<GetTripPropertyRequest.Destination>()
        array.forEach {
            val destinationType =  if(it.propertyDetails.city.isNullOrEmpty()) "COUNTRY" else "CITY"
            val destinationName = if (it.propertyDetails.city.isNullOrEmpty()) {
                if (it.propertyDetails.country.isNullOrEmpty()) "" else it.propertyDetails.country
            } else {
                it.propertyDetails.city
            }
            // Example: a property with no city and country "Singapore" gets name "Singapore" and
            // type COUNTRY; one with no city and country "Japan" gets type CITY.
            destinations.add(GetTripPropertyRequest.Destination(destinationType = if(destinationName.equals("singapore", ignoreCase = true)) "COUNTRY" else "CITY", destinationName = destinationName))
        }

        // Keeps the first destination for each exact name; names that differ only in case remain
        // separate.
        val finalDestination = destinations.distinctBy {
            it.destinationName
        }

        val getTripPropertyRequest =  GetTripPropertyRequest(
            currency = "SGD",
            destinations = finalDestination,
            geoLocationCurrency = "AUD",
            language = language,
            memberId =  UserInfoSingleTon.getInfo().profile.memberId,
            messageId = Utility.createRandomString(),
            sortOrder = "DEFAULT"
        )

        viewModelScope.launch {
            try {
                val getTripPropertyResponse = odxInterface.getTripProductList(getTokenResponseByByteHex(getTripPropertyRequest), CONTENT_TYPE, getTripPropertyRequest)

                array.forEach {
                    val propertyDetails = it.propertyDetails
                    // tripStatus is true only when a response entry's destinationName exactly
                    // equals the property's city and its status is true. Properties matched by
                    // country name therefore get false.
                    propertyDetails.tripStatus = getTripPropertyResponse.find {response ->
                        response.destinationName == it.propertyDetails.city
                    }?.status == true
                    // cityName is set to "Set" for every entry.
                    it.propertyDetails.cityName = "Set"
                }

                // The same list is published whether the trip call succeeds or fails; on failure,
                // each tripStatus keeps its earlier value.
                propertyInfoResponse.value = array
            } catch (e: Exception) {
                propertyInfoResponse.value = array
            }
        }
    }
}
