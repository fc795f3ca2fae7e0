/*
 * Connects the reservation registration screens to the ODX service calls: loading and submitting
 * the registration form, loading reservation charges, saving checked-in status, refreshing member
 * reservations, and reading property details from the local database. Each request gets an auth
 * token built from its own request body before it is sent. The registration-form, charges and
 * member-reservation calls run in viewModelScope and post into one shared response LiveData, so
 * observers receive objects of different types and must check which one arrived. Submitting the
 * form and saving check-in status instead return the LiveData that OdxRepository hands back.
 */
package com.norrotor.asr.business.reservation.registration

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.GetReservationChargesRequest
import com.norrotor.asr.business.reservation.GetReservationChargesResponse
import com.norrotor.asr.business.reservation.MemberReservationInput
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.ReservationID
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.business.reservation.prearrival.CheckedInStatusReservationIDs
import com.norrotor.asr.business.reservation.prearrival.SaveCheckedInStatusRequest
import com.norrotor.asr.business.reservation.prearrival.SaveCheckedInStatusResponse
import com.norrotor.asr.business.reservation.propertyInfoDataBase.PropertyInfoRepository
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.services.odx.OdxRepository
import com.norrotor.asr.views.fragments.reservation.ReservationViewModel

import kotlinx.coroutines.launch

class ReservationRegistrationViewModel : ReservationViewModel() {

    /**
     * Shared result channel for three different calls. Its value may be a registration form, a
     * charges response or a member-reservations response, so each observer must check the type it
     * receives.
     */
    val response: MutableLiveData<Any> = MutableLiveData()

    private var gson: Gson = Gson()

    /**
     * Delegates to PropertyInfoRepository and returns its LiveData. Results arrive through
     * observation rather than as a return value.
     */
    fun getPropertyDetailsFromDB(context: Context): LiveData<List<PropertyDetails>> {
        return PropertyInfoRepository.getPropertyDetails(context)
    }

    fun callRegistrationForm(registrationFormInput: RegistrationFormInput) {
        // Setting response.value must happen on the main thread, which viewModelScope's main
        // dispatcher provides. The coroutine is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                val responseData = odxInterface.getRegistrationForm(
                    getTokenResponseByByteHex(
                        registrationFormInput
                    ),
                    CONTENT_TYPE,
                    registrationFormInput
                )

                response.value = responseData
            } catch (exception: Exception) {
                // On failure nothing is posted to response, so observers see no new value for this
                // call.
                parseErrorResponse(exception)
            }
        }
    }

    /**
     * Does not touch the shared response. Its result comes only through the returned LiveData,
     * which the caller must observe.
     */
    fun submitRegistrationForm(submitRegistrationFromInput: SubmitRegistrationFromInput): MutableLiveData<ReservationRegistrationSubmitResponse> {
        val authToken = getTokenResponseByByteHex(submitRegistrationFromInput)
        return OdxRepository.submitRegistrationForm(authToken, submitRegistrationFromInput)
    }

    fun getReservationCharges(
        reservationIds: java.util.ArrayList<GetReservationChargesRequest.ReservationID>,
        propertyCode: String
    ) {
        // A fresh random message ID is generated for every request, so two calls never share one.
        val messageId = Utility.createRandomString()
        val languageCode = Utility.getUserPreferenceLanguage()
        val currencyCode = Utility.getUserPreferenceCurrency()
        val memberId = UserInfoSingleTon.info.profile.memberId.toString()

        val getReservationChargesRequest = GetReservationChargesRequest(
            messageId,
            languageCode,
            currencyCode,
            propertyCode,
            reservationIds,
            memberId
        )

        viewModelScope.launch {
            try {
                val responseData = odxInterface.getReservationCharges(
                    getTokenResponseByByteHex(getReservationChargesRequest),
                    CONTENT_TYPE,
                    getReservationChargesRequest
                )

                response.value = responseData
            } catch (exception: Exception) {
                // Publish an empty charges response so observers still get a result
                response.value = GetReservationChargesResponse()
                parseErrorResponse(exception)
                GuestAnalyticsHelper.traceCrashes(
                    exception,
                    HashMap<String, String>().apply {
                        put("Method Name", "getReservationCharges")
                    })
            }
        }
    }

    /**
     * The list must hold at least one reservation, because the property code is read from index 0
     * and an empty list throws. Every entry is sent with the checked-in flag set to true.
     */
    fun saveCheckedInStatus(selectedReservations: MutableList<Reservations>): MutableLiveData<SaveCheckedInStatusResponse> {

        val requestSaveStatus =
            SaveCheckedInStatusRequest()


        requestSaveStatus.messageId = Utility.createRandomString()
        requestSaveStatus.memberId = UserInfoSingleTon.info.profile.memberId.toString()
        // The property code comes only from the first entry, even if later reservations carry a
        // different one.
        requestSaveStatus.propertyCode = selectedReservations[0].propertyCode

        val reservationIDs = ArrayList<CheckedInStatusReservationIDs>()
        selectedReservations.forEach { data ->
            reservationIDs.add(
                CheckedInStatusReservationIDs(
                    data.pmsResId,
                    data.confirmationNumber,
                    true
                )

            )

        }

        requestSaveStatus.reservationIDs = reservationIDs

        // The token is computed from the Gson JSON of the request and the user's token. The body
        // it signs is the same object passed to the repository.
        val jsonInString = gson.toJson(requestSaveStatus)
        val utf8Json = jsonInString.toByteArray(Charsets.UTF_8).toString(Charsets.UTF_8)
        val authToken = JwtToken().getOdxToken(
            utf8Json,
            UserInfoSingleTon.info.token
        )

        return OdxRepository.saveCheckedInStatus(authToken, requestSaveStatus)
    }

    /**
     * Builds one ID list from the locally cached reservations, when the cache holds a value,
     * followed by the passed reservations. Entries found in both are not de-duplicated.
     */
    fun getMemberReservation(reservations: ArrayList<Reservations>) {
        val reservationID = ArrayList<ReservationID>()
        // When the local LiveData has no value yet, the null makes the forEach below skip, and
        // only the passed reservations are sent.
        val memberReservationListFromLocalDB: List<Reservations>? =
            reservationsLiveDataFromLocalDB.value

        memberReservationListFromLocalDB?.forEach { data ->
            reservationID.add(
                ReservationID(
                    data.pmsResId,
                    data.propertyCode,
                    data.pmsMemberID,
                    data.isRetrievedReservation,
                    data.confirmationNumber
                )
            )
        }
        reservations.forEach { data ->
            reservationID.add(
                ReservationID(
                    data.pmsResId,
                    data.propertyCode,
                    data.pmsMemberID,
                    data.isRetrievedReservation,
                    data.confirmationNumber
                )
            )
        }

        val memberReservationInput = MemberReservationInput(
            Utility.createRandomString(),
            UserInfoSingleTon.info.profile.email.toString(),
            Utility.getUserPreferenceLanguage(),
            Utility.getUserPreferenceCurrency(),
            UserInfoSingleTon.info.profile.memberId.toString(),
            reservationID
        )

        viewModelScope.launch {
            try {
                val memberResponse = odxInterface.getMemberReservations(
                    getTokenResponseByByteHex(memberReservationInput),
                    CONTENT_TYPE,
                    memberReservationInput
                )

                // This runs before the response is published. If it throws, the catch block
                // handles the exception and nothing is posted to response.
                deleteReservationsNotPastOrCancelled()
                response.value = memberResponse
            } catch (exception: Exception) {
                parseErrorResponse(exception)
                GuestAnalyticsHelper.traceCrashes(
                    exception,
                    HashMap<String, String>().apply {
                        // The analytics tag uses this string rather than the method's own name, so
                        // crash reports group under it.
                        put("Method Name", "getMemberReservationList")
                    })
            }
        }
    }

    /**
     * Returns the same object as response, so posting to either is seen by observers of both.
     */
    val reservationVMResponse: MutableLiveData<Any> get() {
        return response
    }

}
