/*
 * Fetches and updates reservation data for a screen. Each network method builds an ODX request and
 * gets a token from getTokenResponseByByteHex, then calls odxInterface inside viewModelScope and
 * posts the result into one shared response LiveData. Every call writes the same Any-typed
 * LiveData, so observers tell results apart by their runtime type, and a later call replaces an
 * earlier call's result. Failure handling differs by method: some post null, some post an empty
 * response object, and some leave the last value in place. Stored property and reservation-status
 * data goes through PropertyInfoRepository, and saveCheckedInStatus returns its own LiveData from
 * OdxRepository.
 */
package com.norrotor.asr.business.reservation

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.norrotor.asr.business.buypoints.TransactionStatusRequest
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.prearrival.CheckedInStatusReservationIDs
import com.norrotor.asr.business.reservation.prearrival.SaveCheckedInStatusRequest
import com.norrotor.asr.business.reservation.prearrival.SaveCheckedInStatusResponse
import com.norrotor.asr.business.reservation.propertyInfoDataBase.PropertyInfoRepository
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.services.odx.OdxRepository
import com.norrotor.asr.views.fragments.reservation.GetGoGreenInput
import com.norrotor.asr.views.fragments.reservation.GetGoGreenOutput
import com.norrotor.asr.views.fragments.reservation.ReservationViewModel
import kotlinx.coroutines.launch
import kotlin.text.Charsets

class ReservationDetailsViewModel : ReservationViewModel() {
    /**
     * Single sink for every network result below. It is typed Any so it can hold invoice, charge,
     * payment, go-green, member-card and checkout responses, and null after some failures.
     */
    private val response: MutableLiveData<Any> = MutableLiveData()

    /**
     * This returns the same instance as reservationDetailsVMResponse.
     */
    fun getResponse(): MutableLiveData<Any> {
        return response
    }

    /**
     * Second accessor to the same object as getResponse, so a value set through either one reaches
     * observers of both.
     */
    val reservationDetailsVMResponse: MutableLiveData<Any> get() {
        return response
    }
    /**
     * These three methods only forward to PropertyInfoRepository with the caller's context and add
     * nothing of their own here.
     */
    fun getPropertyDetailsFromDB(
        context: Context
    ): LiveData<List<PropertyDetails>> {
        return PropertyInfoRepository.getPropertyDetails(context)
    }

    fun getReservationStatuses(
        context: Context
    ): LiveData<List<ReservationStatusCheck>> {
        return PropertyInfoRepository.getReservationStatuses(context)
    }

    fun insertPaymentData(
        context: Context,
        reservationStatuses: List<ReservationStatusCheck>
    ) {
        PropertyInfoRepository.insertReservationStatus(context,reservationStatuses)
    }
    fun getReservationDetails(reservationDetailsRequest: GetReservationDetailsRequest) {
        // The coroutine lives in viewModelScope, so it is cancelled when the ViewModel is cleared.
        // The assignment to response.value runs on the main thread, where setValue is allowed.
        viewModelScope.launch {
            try {
                // The finished request object is passed in to produce the token, so every request
                // field must be set before this call.
                val jwtToken =
                    getTokenResponseByByteHex(reservationDetailsRequest)

                val invoiceDetailsResponse : InvoiceDetailsResponse = odxInterface.getReservationDetails(
                    jwtToken,
                    CONTENT_TYPE,
                    reservationDetailsRequest
                )
                response.value = invoiceDetailsResponse
            } catch (ex: Exception) {
                // null is posted before parseErrorResponse runs, so observers see the failure even
                // if nothing else is posted. The "resid" tag separates this ID lookup from the
                // by-name overload, which passes "name".
                response.value = null
                parseErrorResponse(ex, "resid")
            }
        }
    }

    /**
     * Message ID, culture, currency and member ID are read on the calling thread before the
     * coroutine starts. The member ID comes from UserInfoSingleTon, so a logged-in user's info
     * must already be loaded.
     */
    fun getReservationCharges(reservationIds : ArrayList<GetReservationChargesRequest.ReservationID>, propertyCode: String) {
        val messageId = Utility.createRandomString()
        val clientCulture = Utility.getUserPreferenceLanguage()
        val currencyCode = Utility.getUserPreferenceCurrency()
        val memberId = UserInfoSingleTon.info.profile.memberId.toString()

        val getReservationChargesRequest = GetReservationChargesRequest(messageId,clientCulture,currencyCode,propertyCode,reservationIds,memberId)
        viewModelScope.launch {
            try {
                val jwtToken =
                    getTokenResponseByByteHex(getReservationChargesRequest)

                val reservationCharges = odxInterface.getReservationCharges(
                    jwtToken,
                    CONTENT_TYPE,
                    getReservationChargesRequest
                )
                response.value = reservationCharges
            } catch (ex: Exception) {
                // No value is posted on failure, so observers keep whatever result was there
                // before. The exception goes to parseErrorResponse and is also traced with the
                // method name as an attribute.
                parseErrorResponse(ex)


                val attributes: HashMap<String, String> =
                    hashMapOf("Method Name" to "getReservationCharges")
                GuestAnalyticsHelper.traceCrashes(ex, attributes)
            }
        }
    }

    /**
     * Overload for lookup by name. It follows the same flow as the ID lookup but calls
     * getReservationDetailsByName and tags errors with "name".
     */
    fun getReservationDetails(reservationDetailsRequest: GetReservationDetailsByName) {
        viewModelScope.launch {
            try {
                val jwtToken =
                    getTokenResponseByByteHex(reservationDetailsRequest)

                val invoiceDetailsResponse : InvoiceDetailsResponse = odxInterface.getReservationDetailsByName(
                    jwtToken,
                    CONTENT_TYPE,
                    reservationDetailsRequest
                )
                response.value = invoiceDetailsResponse
            } catch (ex: Exception) {
                response.value = null
                parseErrorResponse(ex, "name")

            }
        }
    }

    fun makePayment(paymentUrlRequest: MakePaymentUrlRequest) {

        viewModelScope.launch {
            try {
                val jwtToken =
                    getTokenResponseByByteHex(paymentUrlRequest)

                val makePaymentUrlResponse = odxInterface.generatePaymentUrl(
                    jwtToken,
                    CONTENT_TYPE,
                    paymentUrlRequest
                )
                response.value = makePaymentUrlResponse
            } catch (ex: Exception) {
                // Failure posts null before the error is parsed, the same pattern as the
                // reservation-details lookups.
                response.value = null
                parseErrorResponse(ex)
            }
        }
    }

    fun getTransactionStatus(transactionStatusRequest: TransactionStatusRequest) {

        viewModelScope.launch {
            try {
                val jwtToken =
                    getTokenResponseByByteHex(transactionStatusRequest)

                val transactionStatusResponse =
                    odxInterface.getTransactionStatusPayment(
                        jwtToken,
                        CONTENT_TYPE,
                        transactionStatusRequest
                    )
                response.value = transactionStatusResponse

            } catch (ex: Exception) {
                // Failure only parses the error, so the LiveData keeps its previous value.
                parseErrorResponse(ex)
            }
        }
    }


    fun saveGoGreen(saveGoGreen : SaveGoGreenInput) {

        viewModelScope.launch {
            try {
                val jwtToken =
                    getTokenResponseByByteHex(saveGoGreen)

                val goGreenResponse =
                    odxInterface.saveGoGreen(
                        jwtToken,
                        CONTENT_TYPE,
                        saveGoGreen
                    )
                response.value = goGreenResponse

            } catch (ex: Exception) {
                // An empty SaveGoGreenResponse is posted instead of null, so observers that switch
                // on the type still receive a SaveGoGreenResponse on failure.
                response.value = SaveGoGreenResponse()

                parseErrorResponse(ex)
                val attributes: HashMap<String, String> = hashMapOf("Method Name" to "saveGoGreen")
                GuestAnalyticsHelper.traceCrashes(ex, attributes)
            }
        }
    }

    fun getGoGreen(reservations: Reservations) {
        val messageId = Utility.createRandomString()
        val memberId = UserInfoSingleTon.info.profile.memberId.toString()

        val propertyCode = reservations.propertyCode
        val reservationID = reservations.pmsResId
        // Only propertyCode and pmsResId are taken from the reservation. A new message ID is
        // generated on each call.
        val input = GetGoGreenInput(propertyCode,reservationID,messageId,memberId)
        viewModelScope.launch {
            try {
                val jwtToken =
                    getTokenResponseByByteHex(input)

                val getGoGreenResponse =
                    odxInterface.getGoGreenEstimation(
                        jwtToken,
                        CONTENT_TYPE,
                        input
                    )
                response.value = getGoGreenResponse

            } catch (ex: Exception) {
                // An empty GetGoGreenOutput is posted and the crash is traced, but
                // parseErrorResponse is not called in this path.
                response.value = GetGoGreenOutput()
                val attributes: HashMap<String, String> = hashMapOf("Method Name" to "getGoGreen")
                GuestAnalyticsHelper.traceCrashes(ex, attributes)
            }
        }
    }

    fun sendEmailInvoice(emailInvoiceInput: EmailInvoiceInput) {
        viewModelScope.launch {
            try {
                val jwtToken =
                    getTokenResponseByByteHex(emailInvoiceInput)

                val invoiceEmailResponse =
                    odxInterface.sendEmailInvoice(
                        jwtToken,
                        CONTENT_TYPE,
                        emailInvoiceInput
                    )
                response.value = invoiceEmailResponse
            } catch (ex: Exception) {
                // The response is set to null, then the error is parsed.
                response.value = null
                parseErrorResponse(ex)
            }
        }
    }

    fun getMemberCard() {
        val getMemberCardRequest = GetMemberCardRequest(
            Utility.createRandomString(),
            UserInfoSingleTon.info.profile.memberId.toString()
        )
        viewModelScope.launch {
            try {
                val jwtToken =
                    getTokenResponseByByteHex(getMemberCardRequest)

                val getMemberCardResponse =
                    odxInterface.getMemberCard(
                        jwtToken,
                        CONTENT_TYPE,
                        getMemberCardRequest
                    )
                response.value = getMemberCardResponse
            } catch (ex: Exception) {
                // As in getTransactionStatus, failure leaves the previous value in the LiveData.
                parseErrorResponse(ex)
            }
        }
    }

    /**
     * currency is nullable and is passed unchanged into ReservationCheckoutRequest.
     */
    fun callCheckout(selectedReservation: Reservations, currency: String?) {
        val messageId = Utility.createRandomString()
        val memberId = UserInfoSingleTon.info.profile.memberId.toString()

        val propertyCode = selectedReservation.propertyCode
        val resId = selectedReservation.pmsResId
        val confirmationNumber = selectedReservation.confirmationNumber
        val request = ReservationCheckoutRequest(messageId, resId,
            confirmationNumber,propertyCode,currency,memberId)

        viewModelScope.launch {
            try {
                val jwtToken =
                    getTokenResponseByByteHex(request)
                getResponse().value =
                    odxInterface.reservationCheckout(jwtToken, CONTENT_TYPE, request)


            } catch (ex: Exception) {
                // An empty ReservationCheckoutResponse is posted on failure, so observers still
                // receive the expected type. The error is then parsed and traced.
                getResponse().value = ReservationCheckoutResponse()

                parseErrorResponse(ex)
                val attributes: HashMap<String, String> = hashMapOf("Method Name" to "callCheckout")
                GuestAnalyticsHelper.traceCrashes(ex, attributes)

            }
        }
    }

    /**
     * Returns its own LiveData instead of writing to response. Each selected reservation becomes
     * one CheckedInStatusReservationIDs entry flagged true, so two reservations give two entries.
     */
    fun saveCheckedInStatus(selectedReservations: List<Reservations>): MutableLiveData<SaveCheckedInStatusResponse> {
        val input = SaveCheckedInStatusRequest();
        input.messageId = Utility.createRandomString()
        input.memberId = UserInfoSingleTon.info.profile.memberId.toString()
        // The list must not be empty, because index 0 throws IndexOutOfBoundsException. Only the
        // first reservation's property code is sent, so all selected reservations are expected to
        // share it.
        input.propertyCode = selectedReservations[0].propertyCode
        val reservations = ArrayList<CheckedInStatusReservationIDs>()
        for (reservation in selectedReservations){
            reservations.add(CheckedInStatusReservationIDs(reservation.pmsResId, reservation.confirmationNumber, true))
        }
        input.reservationIDs = reservations
        // The request JSON is passed through UTF-8 before being signed into the ODX token
        val jsonResult = gson.toJson(input)
        val jsonBytes = jsonResult.toByteArray(Charsets.UTF_8)
        // Unlike the other methods, the token is built on the calling thread from the request JSON
        // and the user's stored token. No try/catch surrounds it.
        val jwtToken = JwtToken().getOdxToken(
            String(jsonBytes, Charsets.UTF_8),
            UserInfoSingleTon.info.token
        )


        // The result reaches callers only through the LiveData that OdxRepository returns, so they
        // must observe that object rather than response.
        return OdxRepository.saveCheckedInStatus(jwtToken, input);

    }

    /**
     * The Gson instance is declared after saveCheckedInStatus, its only user here. Property
     * initializers run when the ViewModel is constructed, so it is ready before any method call.
     */
    private var gson = Gson()
}
