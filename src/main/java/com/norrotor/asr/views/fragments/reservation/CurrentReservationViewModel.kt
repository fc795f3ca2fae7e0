/*
 * Drives the current-reservation screen. Most public calls build a request from the signed-in
 * member's profile and the user's preferences, sign it with getTokenResponseByByteHex, call
 * odxInterface inside viewModelScope, and write the result or a fallback into the single response
 * LiveData. That one LiveData carries many result types and null, so observers must tell them
 * apart by type, and a later call overwrites the value of an earlier one. Property lookups chain:
 * getPropertyInfo fills gaps with placeholder entries and hands the list to getTripResponse, which
 * marks trip availability and publishes it. Billing display works on shared state:
 * setReservationBillingDetails stores a reservation and runs billingDetails, which rewrites its
 * display strings in place, so reservationBillingDetails and nightsSpent give meaningful values
 * only after that call.
 */
package com.norrotor.asr.views.fragments.reservation

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.GetTripPropertyRequest
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.GetReservationDetailsResponse
import com.norrotor.asr.business.reservation.LyfLoginRequest
import com.norrotor.asr.business.reservation.MemberReservationInput
import com.norrotor.asr.business.reservation.MemberReservationResponse
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.PropertyInfoInput
import com.norrotor.asr.business.reservation.PropertyInfoResponse
import com.norrotor.asr.business.reservation.ReservationCheckoutRequest
import com.norrotor.asr.business.reservation.ReservationCheckoutResponse
import com.norrotor.asr.business.reservation.ReservationDetails
import com.norrotor.asr.business.reservation.ReservationDetailsInput
import com.norrotor.asr.business.reservation.ReservationID
import com.norrotor.asr.business.reservation.ReservationSingleton
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.business.reservation.SaveGoGreenResponse
import com.norrotor.asr.business.reservation.propertyInfoDataBase.PropertyInfoRepository
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.EncryptionUtils
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.MyResult
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.services.odx.OdxRepository
import java.nio.charset.Charset
import java.util.Locale
import kotlinx.coroutines.launch
import org.json.JSONArray

class CurrentReservationViewModel : ReservationViewModel() {
    /**
     * Shared result channel for every network call here. Depending on the call, it holds a
     * MemberReservationResponse, an ArrayList of PropertyInfoResponse, a SaveGoGreenResponse, a
     * ReservationCheckoutResponse, a GetGoGreenOutput, or null.
     */
    val response = MutableLiveData<Any?>()
    /**
     * Posted to only when getMemberReservationList fails; read through getErrorLiveData.
     */
    private var errorLiveData = MutableLiveData<MyResult<Exception>>()
    /**
     * Reservation whose display fields billingDetails rewrites in place; stays null until
     * setReservationBillingDetails receives a non-null value.
     */
    private var _reservationBillingDetails: GetReservationDetailsResponse.Reservation? = null
    /**
     * Exposed to observers through unReadMessageCount.
     */
    internal val _unReadMessageCount = MutableLiveData<Boolean>()
    /**
     * Set by billingDetails; true only for the statuses "Departed" and "NoShow".
     */
    private var canShowMailIcon = false
    /**
     * Set by billingDetails; true for "Departed", "NoShow" and "Cancelled".
     */
    private var canShowReservationDetails = false

    /**
     * Returns the same LiveData instance as response, not a copy, so writes through either name
     * reach the same observers.
     */
    val reservationVMResponse: MutableLiveData<Any?>
        get() = response

    fun insertData(context: Context, propertyDetails: List<PropertyDetails>) {
        PropertyInfoRepository.insertData(context, propertyDetails)
    }

    val getErrorLiveData: LiveData<MyResult<Exception>>
        get() = errorLiveData

    /**
     * Asks the server for the member's reservations, sending one ReservationID per reservation
     * cached locally. When the local LiveData has no value yet, an empty list is sent.
     */
    fun getMemberReservationList() {
        val reservationIDS: MutableList<ReservationID> = ArrayList()
        val reservationsList = reservationsLiveDataFromLocalDB.value
        if (reservationsList != null) {
            for (reservations in reservationsList) {
                reservationIDS.add(
                    ReservationID(
                        reservations.pmsResId, reservations.propertyCode,
                        reservations.pmsMemberID, reservations.isRetrievedReservation,
                        reservations.confirmationNumber
                    )
                )
            }
        }
        // Each call gets a fresh random message id, so two calls never share a request identity.
        val memberReservationInput = MemberReservationInput(
            Utility.createRandomString(),
            UserInfoSingleTon.getInfo().profile.email.toString(),
            Utility.userPreferenceLanguage,
            Utility.userPreferenceCurrency,
            UserInfoSingleTon.getInfo().profile.memberId.toString(),
            reservationIDS
        )
        // viewModelScope runs on the main dispatcher, so assigning response.value directly below
        // is allowed; the job is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                val token = getTokenResponseByByteHex(memberReservationInput)
                val memberReservationResponse: MemberReservationResponse =
                    odxInterface.getMemberReservations(
                        token,
                        CONTENT_TYPE,
                        memberReservationInput
                    )
                // Runs only after the remote call has returned, so a failed call leaves the local
                // rows untouched.
                deleteReservationsNotPastOrCancelled()
                response.value = memberReservationResponse
            } catch (e: Exception) {
                // Failure publishes null on response and also posts the exception to
                // errorLiveData, so observers of either can react.
                response.value = null
                parseErrorResponse(e)
                errorLiveData.postValue(MyResult.Error(e))
            }
        }
    }

    /**
     * Unlike the other requests, this one fixes the language to "en" instead of using the user's
     * preference.
     */
    fun getPropertyInfo(propertyCodes: List<String>) {
        val input = PropertyInfoInput(
            Utility.createRandomString(),
            UserInfoSingleTon.getInfo().profile.memberId.toString(),
            propertyCodes,
            "en"
        )
        viewModelScope.launch {
            run {
                try {
                    val token = getTokenResponseByByteHex(input)
                    val jsonResponse =
                        odxInterface.getPropertyInformation(token, CONTENT_TYPE, input)
                    // The response is serialised back to JSON and reparsed as a JSONArray. If it
                    // does not serialise to an array, JSONArray throws, and the catch below
                    // publishes null.
                    val jsonString = Gson().toJson(jsonResponse)
                    val jsonArray = JSONArray(jsonString)
                    val responses = ArrayList<PropertyInfoResponse>()

                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        // Elements without a "PropertyDetails" key are dropped here; the loop
                        // below then treats their codes as missing.
                        if (jsonObject.has("PropertyDetails")) {
                            val propertyDetailsJson = jsonObject.toString()
                            val infoResponse = Gson().fromJson(
                                propertyDetailsJson,
                                PropertyInfoResponse::class.java
                            )
                            responses.add(infoResponse)
                        }
                    }

                    // Example: a request for [A, B, C] that returns details for A and C yields [A,
                    // C, placeholder B]. Returned entries come first, then the missing codes in
                    // request order.
                    val returnedSynxisCodes =
                        responses.map { it.propertyDetails.synxisCode }

                    // Codes missing from the response get a placeholder entry carrying only the code
                    for (synxisCode in propertyCodes) {
                        if (!returnedSynxisCodes.contains(synxisCode)) {
                            val propertyDetails = PropertyDetails(synxisCode = synxisCode)
                            responses.add(PropertyInfoResponse(propertyDetails))
                        }
                    }
                    // On success, response is not set here; getTripResponse publishes the list
                    // once the trip lookup finishes or fails.
                    getTripResponse(responses)
                } catch (ce: Exception) {
                    // A failure anywhere above publishes null and skips getTripResponse, so
                    // placeholders are never published on this path.
                    response.value = null
                    parseErrorResponse(ce)
                    GuestAnalyticsHelper.traceCrashes(
                        ce,
                        hashMapOf("Method Name" to "getPropertyInfo")
                    )
                }
            }

        }
    }

    /**
     * Turns each property into a trip destination, sends the de-duplicated destinations to the
     * trip product service, then flags each property whose city the service returned.
     */
    fun getTripResponse(array: ArrayList<PropertyInfoResponse>) {
        // The preference is lowercased with Locale.ROOT and "ja" is mapped to "jp": "JA" becomes
        // "jp" and "EN" becomes "en".
        var language =
            if (Utility.userPreferenceLanguage.lowercase(Locale.ROOT) == "ja")
                "jp"
            else
                Utility.userPreferenceLanguage.lowercase(Locale.ROOT)
        val listOfDestinations: ArrayList<GetTripPropertyRequest.Destination> = ArrayList()
        for (response in array) {
            val destinationNameType =
                if (response.propertyDetails.city.isNullOrEmpty()) "COUNTRY" else "CITY"
            // Uses the city when present, else the country, else an empty name.
            val destinationName =
                if (response.propertyDetails.city.isNullOrEmpty()) {
                    if (!response.propertyDetails.country.isNullOrEmpty()) response.propertyDetails.country else ""
                } else {
                    response.propertyDetails.city
                }
            // "COUNTRY" is chosen only for a name equal to "singapore" in any case; every other
            // name, even one taken from the country field, is sent as "CITY".
            val criteriaName =

                if (destinationName.equals("singapore", ignoreCase = true)) "COUNTRY" else "CITY"
            listOfDestinations.add(
                GetTripPropertyRequest.Destination(
                    destinationName,
                    criteriaName
                )
            )
        }

        // Keep only the first destination per name
        val seen: MutableSet<String?> = HashSet()
        val filteredDestinations: ArrayList<GetTripPropertyRequest.Destination> = ArrayList()
        for (destination in listOfDestinations) {
            // HashSet.add returns false for a name already seen, so two properties in "Tokyo"
            // produce one destination. The match is case-sensitive, so "tokyo" and "Tokyo" stay
            // separate.
            if (seen.add(destination.destinationName)) {
                filteredDestinations.add(destination)
            }
        }

        // The currency codes and "DEFAULT" here are fixed literals and do not follow the user's
        // preferences; only the language and member id come from the user.
        val getTripPropertyRequest = GetTripPropertyRequest(
            "SGD",
            filteredDestinations,
            "AUD",
            language,
            UserInfoSingleTon.getInfo().profile.memberId,
            Utility.createRandomString(),
            "DEFAULT"
        )
        viewModelScope.launch {
            try {
                val token = getTokenResponseByByteHex(getTripPropertyRequest)
                val tripResponse =
                    odxInterface.getTripProductList(token, CONTENT_TYPE, getTripPropertyRequest)

                for (response in array) {
                    // Matches by exact, case-sensitive equality between the service's
                    // destinationName and the property's city.
                    val cityData = tripResponse.find {
                        it.destinationName.equals(response.propertyDetails.city)
                    }
                    // tripStatus is true only when a match exists and that match reports a true
                    // status.
                    response.propertyDetails.tripStatus = cityData != null && cityData.status
                    response.propertyDetails.cityName = "Set"
                }
                // The qualified this is needed because the loop variable named response shadows
                // the LiveData field.
                this@CurrentReservationViewModel.response.value = array
            } catch (_: Exception) {
                // If the trip call fails, the same list is still published, with tripStatus left
                // as it was before this call.
                this@CurrentReservationViewModel.response.value = array
            }
        }
    }

    /**
     * Failure publishes an empty SaveGoGreenResponse instead of null, so observers that branch on
     * type still receive a SaveGoGreenResponse.
     */
    fun saveGoGreen(saveGoGreen: com.norrotor.asr.business.reservation.SaveGoGreenInput) {
        viewModelScope.launch {
            try {
                val token = getTokenResponseByByteHex(saveGoGreen)
                val saveGoGreenResponse =
                    odxInterface.saveGoGreen(token, CONTENT_TYPE, saveGoGreen)
                response.value = saveGoGreenResponse
            } catch (ce: Exception) {
                response.value = SaveGoGreenResponse()
                parseErrorResponse(ce)
                GuestAnalyticsHelper.traceCrashes(
                    ce, hashMapOf("Method Name" to "saveGoGreen")
                )
            }
        }
    }

    /**
     * Checks out the given reservation with its property code, PMS id and confirmation number;
     * currency is passed through as given, including null.
     */
    fun callCheckout(selectedReservation: Reservations, currency: String?) {
        val messageId = Utility.createRandomString()
        val memberId = UserInfoSingleTon.getInfo().profile.memberId.toString()
        val propertyCode = selectedReservation.propertyCode
        val reservationId = selectedReservation.pmsResId
        val confirmationNumber = selectedReservation.confirmationNumber
        val checkoutRequest = ReservationCheckoutRequest(
            messageId,
            reservationId,
            confirmationNumber,
            propertyCode,
            currency,
            memberId
        )

        viewModelScope.launch {
            try {
                val token = getTokenResponseByByteHex(checkoutRequest)
                response.value = odxInterface.reservationCheckout(token, CONTENT_TYPE, checkoutRequest)
            } catch (ce: Exception) {
                // On failure an empty ReservationCheckoutResponse is published, so observers see
                // the expected type rather than null.
                response.value = ReservationCheckoutResponse()
                parseErrorResponse(ce)
                GuestAnalyticsHelper.traceCrashes(
                    ce,
                    hashMapOf("Method Name" to "callCheckout")
                )
            }
        }
    }

    /**
     * Each query value is passed through getEncryptedString before it is put into the URL. The
     * property id comes from ReservationSingleton's current property details, not from the
     * reservation argument.
     */
    fun getFeedbackUrl(reservations: Reservations): String {
        val encryptedReservationNo = getEncryptedString(reservations.pmsResId)
        val encryptedMemberId =
            getEncryptedString(UserInfoSingleTon.getInfo().profile.memberId.toString())
        val encryptedPropertyId =
            getEncryptedString(ReservationSingleton.getInstance().getPropertyDetails().synxisCode)
        // Same mapping as in getTripResponse: "ja" becomes "jp" and other languages are
        // lowercased.
        val languageCode = if (Utility.userPreferenceLanguage.lowercase(Locale.ROOT) == "ja") {
            "jp"
        } else {
            Utility.userPreferenceLanguage.lowercase(Locale.ROOT)
        }
        val encryptedLanguageCode = getEncryptedString(languageCode)
        // A null room number is encoded as an empty string.
        val encryptedRoomNo = getEncryptedString(reservations.roomNumber ?: "")

        return String.format(
            "https://feedback.example/?reservationno=%s&memberid=%s&propertyid=%s&language=%s&roomno=%s&xs_app=pulse",
            encryptedReservationNo, encryptedMemberId, encryptedPropertyId, encryptedLanguageCode, encryptedRoomNo
        )
    }

    // Pads with spaces so the UTF-8 length becomes a multiple of 16 before encoding
    private fun getEncryptedString(inputString: String): String {
        val charset = Charset.forName("UTF-8")
        val stringAsByteArray = inputString.toByteArray(charset)
        // paddingLength always lies in the range 1 to 16, so a full 16-character block is added
        // when the length is already a multiple of 16. For ASCII text, "abc" (3 bytes) gets 13
        // spaces and becomes 16 long, and a 16-byte string grows to 32.
        val paddingLength = 16 - (stringAsByteArray.size % 16)
        // padEnd counts characters rather than bytes; for ASCII input the two counts are equal.
        val paddedString = inputString.padEnd(stringAsByteArray.size + paddingLength, ' ')
        return EncryptionUtils().encode(paddedString)
    }

    /**
     * Fetches the Go Green estimation for the reservation. Unlike the other calls, failure
     * publishes an empty GetGoGreenOutput and reports to crash tracing without calling
     * parseErrorResponse.
     */
    fun getGoGreen(reservations: Reservations) {
        val messageId = Utility.createRandomString()
        val memberId = UserInfoSingleTon.getInfo().profile.memberId.toString()
        val propertyCode = reservations.propertyCode
        val reservationId = reservations.pmsResId
        val getGoGreenInput = GetGoGreenInput(propertyCode, reservationId, messageId, memberId)

        viewModelScope.launch {
            try {
                val token = getTokenResponseByByteHex(getGoGreenInput)
                val goGreenOutput = odxInterface.getGoGreenEstimation(token, CONTENT_TYPE, getGoGreenInput)
                response.value = goGreenOutput
            } catch (ce: Exception) {
                response.value = GetGoGreenOutput()
                GuestAnalyticsHelper.traceCrashes(
                    ce,
                    hashMapOf("Method Name" to "getGoGreen")
                )
            }
        }
    }

    /**
     * Logs in with the credentials kept in encrypted shared preferences and the user's language;
     * on success the returned token is passed to getUnReadMessageCount.
     */
    fun lyfLogin(propertyId: String) {
        val spHelper = SharedPreferencesHelper.getInstance(ASRApplication.applicationContext())
        val lyfLoginRequest = LyfLoginRequest(
            spHelper.getDecryptedString("user_name"),
            spHelper.getDecryptedString("password"),
            Utility.userPreferenceLanguage
        )

        viewModelScope.launch {
            try {
                val tokenResponse = getTokenResponseByByteHex(lyfLoginRequest)
                val lyfResponse = odxInterface.lyfLogin(tokenResponse, CONTENT_TYPE, lyfLoginRequest)

                // The response is a Retrofit Response: a non-2xx status, a null body or a missing
                // token ends the flow silently. Only exceptions reach parseErrorResponse.
                if (lyfResponse.isSuccessful) {
                    lyfResponse.body()?.content?.token?.let { lyfToken ->
                        getUnReadMessageCount(propertyId, lyfToken)
                    }
                }
            } catch (e: Exception) {
                parseErrorResponse(e)
            }
        }
    }

    /**
     * A null argument is ignored and keeps the previous details. A non-null one is stored and
     * reformatted at once. billingDetails overwrites fields such as earnedPoints with formatted
     * text, and a later run parses them again, so pass a freshly parsed object each time.
     */
    fun setReservationBillingDetails(reservationBillingDetails: GetReservationDetailsResponse.Reservation?) {
        if (reservationBillingDetails != null) {
            _reservationBillingDetails = reservationBillingDetails
            billingDetails()
        }
    }

    fun getReservationBillingDetails(): GetReservationDetailsResponse.Reservation? {
        return _reservationBillingDetails
    }
    /**
     * The JvmName annotations give Java or binding code plain accessor names; each access
     * recomputes from the current stored details.
     */
    val reservationBillingDetails: GetReservationDetailsResponse.Reservation?
        @JvmName("reservationBillingDetails") get() = getReservationBillingDetails()
    val nightsSpent: String @JvmName("nightsSpent") get() = getNightsSpent()

    /**
     * Looks up a reservation by confirmation number alone: PMS id, PMS member id and property code
     * are sent empty, and charges are requested. The returned LiveData comes from OdxRepository,
     * not from response.
     */
    fun getAccountActivityReservationDetails(
        checkinDate: String,
        checkOutDate: String,
        confirmationNumber: String
    ): MutableLiveData<ReservationDetails> {
        val input = ReservationDetailsInput()
        input.language = Utility.userPreferenceLanguage
        input.memberId = UserInfoSingleTon.getInfo().profile.memberId.toString()
        input.messageId = Utility.createRandomString()
        input.currency = Utility.getUserCurrencyForBuyVoucherModule()
        input.calculateCharges = true
        input.confirmationNumber = confirmationNumber
        input.pmsId = ""
        input.pmsMemberId = ""
        input.propertyCode = ""
        input.reservationStatus = ArrayList()

        val gson = Gson()
        val json = gson.toJson(input)
        val jsonString = String(json.toByteArray(Charsets.UTF_8), Charsets.UTF_8)
        // The token is built here from the request's JSON and the user's token, instead of through
        // getTokenResponseByByteHex as the other calls do.
        val newToken = JwtToken().getOdxToken(jsonString, UserInfoSingleTon.getInfo().token)
        return OdxRepository.getReservationsDetailsByResId(newToken, input)
    }

    private fun getAmountString(aAmount: String, aCreditTo: String, aCurrency: String): String {
        var creditTo = aCreditTo
        if (creditTo == "Client" || creditTo == "") {
            // The format adds grouping separators, two decimals and left justification to width
            // 10; the trailing padding is trimmed on the next line. Grouping follows the default
            // locale.
            val roundOfPrice = String.format("%,-10.2f", aAmount.toDouble())
            creditTo = "$aCurrency ${roundOfPrice.trim()}"
        }
        return creditTo
    }

    /**
     * Rewrites the stored reservation's display strings in a fixed order. Accommodation and tax
     * must be formatted before the total check below, which looks for the currency code in them.
     * The company-guarantee branch then overwrites values set earlier.
     */
    private fun billingDetails() {
        // Kotlin's equals on a nullable String returns false for null, so missing details or a
        // missing status leave both flags false.
        canShowReservationDetails =
            _reservationBillingDetails?.reservationStatus.equals("Departed") ||
                    _reservationBillingDetails?.reservationStatus.equals("NoShow") ||
                    _reservationBillingDetails?.reservationStatus.equals("Cancelled")
        canShowMailIcon = _reservationBillingDetails?.reservationStatus.equals("Departed") ||
                _reservationBillingDetails?.reservationStatus.equals("NoShow")

        _reservationBillingDetails?.reservationAccomCharge = getAmountString(
            _reservationBillingDetails?.reservationCharges?.chargesSummary?.totalCharges?.accomm?.accommAmount.toString(),
            _reservationBillingDetails?.reservationCharges?.chargesSummary?.totalCharges?.accomm?.accommChargeTo.toString(),
            _reservationBillingDetails?.currency.toString()
        )

        val otherCharges = _reservationBillingDetails?.reservationCharges?.chargesSummary?.totalCharges?.otherCharges?.otherChargesAmount
        // "0.00", "0", null and empty all display as "0.00" without a currency.
        if (otherCharges != "0.00" && otherCharges != "0" && !otherCharges.isNullOrEmpty()) {
            _reservationBillingDetails?.reservationOtherCharge = getAmountString(
                otherCharges,
                _reservationBillingDetails?.reservationCharges?.chargesSummary?.totalCharges?.otherCharges?.otherChargesChargeTo.toString(),
                _reservationBillingDetails?.currency.toString()
            )
        } else {
            _reservationBillingDetails?.reservationOtherCharge = "0.00"
        }

        _reservationBillingDetails?.reservationTax = getAmountString(
            _reservationBillingDetails?.reservationCharges?.chargesSummary?.totalCharges?.tax?.taxAmount.toString(),
            _reservationBillingDetails?.reservationCharges?.chargesSummary?.totalCharges?.tax?.taxChargeTo.toString(),
            _reservationBillingDetails?.currency.toString()
        )

        // amountPaid is always formatted with the currency, because creditTo is passed as "".
        _reservationBillingDetails?.reservationAmountPaid = getAmountString(
            _reservationBillingDetails?.reservationCharges?.chargesSummary?.totalCharges?.amountPaid.toString(),
            "",
            _reservationBillingDetails?.currency.toString()
        )

        val pointsRedeemed = _reservationBillingDetails?.pointsRedeemed
        // The zero test uses pointsRedeemed, but the value formatted is amountRedeemed. For
        // example, 12 gives "(- SGD 12.00)". pointsRedeemed itself is reformatted only at the end,
        // so this test sees its raw value.
        if (pointsRedeemed == "0" || pointsRedeemed == "0.00" || pointsRedeemed.isNullOrEmpty()) {
            _reservationBillingDetails?.amountRedeemed = 0.toString()
        } else {
            _reservationBillingDetails?.amountRedeemed = getAmountString(
                _reservationBillingDetails?.amountRedeemed.toString(),
                "",
                _reservationBillingDetails?.currency.toString()
            )
            _reservationBillingDetails?.amountRedeemed = "(- ${_reservationBillingDetails?.amountRedeemed})"
        }

        // Takes the first guest marked primary; the names stay unchanged when no guest is marked
        // primary.
        val guest = _reservationBillingDetails?.guests?.find { it.isPrimary == true }
        if (guest != null) {
            _reservationBillingDetails?.firstName = guest.firstName
            _reservationBillingDetails?.lastName = guest.lastName
        }

        // Charges not in the reservation currency are shown as company guaranteed
        val currency = _reservationBillingDetails?.currency.toString()
        // The currency code appears in both texts only when accommodation and tax were credited to
        // "Client" or empty. With accommChargeTo "Company", the accommodation text is "Company",
        // and all four amounts switch to the company-guarantee string.
        if (_reservationBillingDetails?.reservationAccomCharge?.contains(currency)!! &&
            _reservationBillingDetails?.reservationTax?.contains(currency)!!) {
            _reservationBillingDetails?.reservationTotalCharge = getAmountString(
                _reservationBillingDetails?.reservationCharges?.chargesSummary?.totalCharges?.total.toString(),
                "",
                currency
            )
        } else {
            _reservationBillingDetails?.reservationTotalCharge =
                ASRApplication.applicationContext().getString(R.string.Reservation_detail_company_guarantee)
            _reservationBillingDetails?.reservationAccomCharge =
                ASRApplication.applicationContext().getString(R.string.Reservation_detail_company_guarantee)
            _reservationBillingDetails?.reservationOtherCharge =
                ASRApplication.applicationContext().getString(R.string.Reservation_detail_company_guarantee)
            _reservationBillingDetails?.reservationTax =
                ASRApplication.applicationContext().getString(R.string.Reservation_detail_company_guarantee)
        }

        // Only "0" and empty count as zero here, so "0.00" is formatted as "(-SGD 0.00)".
        val voucherAmount = _reservationBillingDetails?.voucherAmount
        if (voucherAmount != "0" && !voucherAmount.isNullOrEmpty()) {
            val formattedAmount = getAmountString(
                voucherAmount,
                "",
                _reservationBillingDetails?.currency.toString()
            )
            _reservationBillingDetails?.voucherAmount = "(-$formattedAmount)"
        } else {
            _reservationBillingDetails?.voucherAmount = "0.00"
        }

        // The three preferred-currency totals are formatted with the user's preferred currency
        // rather than the reservation's.
        val totalAmountPrefCurrency = _reservationBillingDetails?.reservationCharges?.chargesSummary?.totalCharges?.totalAmountPrefCurrency
        if (totalAmountPrefCurrency == "0" || totalAmountPrefCurrency == "0.00" || totalAmountPrefCurrency.isNullOrEmpty()) {
            _reservationBillingDetails?.reservationPreferedCurrencyTotal = 0.toString()
        } else {
            _reservationBillingDetails?.reservationPreferedCurrencyTotal = getAmountString(
                totalAmountPrefCurrency,
                "",
                Utility.userPreferenceCurrency
            )
        }

        val amountDuePrefCurrency = _reservationBillingDetails?.reservationCharges?.chargesSummary?.totalCharges?.amountDuePrefCurrency
        if (amountDuePrefCurrency == "0" || amountDuePrefCurrency == "0.00" || amountDuePrefCurrency.isNullOrEmpty()) {
            _reservationBillingDetails?.reservationAmountDuePrefCurrency = 0.toString()
        } else {
            _reservationBillingDetails?.reservationAmountDuePrefCurrency = getAmountString(
                amountDuePrefCurrency,
                "",
                Utility.userPreferenceCurrency
            )
        }

        val amountPaidPrefCurrency = _reservationBillingDetails?.reservationCharges?.chargesSummary?.totalCharges?.amountPaidPrefCurrency
        if (amountPaidPrefCurrency == "0" || amountPaidPrefCurrency == "0.00" || amountPaidPrefCurrency.isNullOrEmpty()) {
            _reservationBillingDetails?.reservationAmountPaidPrefCurrency = 0.toString()
        } else {
            _reservationBillingDetails?.reservationAmountPaidPrefCurrency = getAmountString(
                amountPaidPrefCurrency,
                "",
                Utility.userPreferenceCurrency
            )
        }

        _reservationBillingDetails?.dateRangeDisplay = getDateRangeString()

        // The formatted value keeps its width-10 padding: "1500" becomes "1,500.00" followed by
        // two spaces.
        _reservationBillingDetails?.earnedPoints =
            if (_reservationBillingDetails?.earnedPoints.isNullOrEmpty() || _reservationBillingDetails?.earnedPoints == "0") {
                "0.00"
            } else {
                String.format("%,-10.2f", _reservationBillingDetails?.earnedPoints?.toDouble())
            }

        _reservationBillingDetails?.baseEarnedPoints =
            if (_reservationBillingDetails?.baseEarnedPoints.isNullOrEmpty() || _reservationBillingDetails?.baseEarnedPoints == "0") {
                "0.00"
            } else {
                String.format("%,-10.2f", _reservationBillingDetails?.baseEarnedPoints?.toDouble())
            }

        _reservationBillingDetails?.bonusEarnedPoints =
            if (_reservationBillingDetails?.bonusEarnedPoints.isNullOrEmpty() || _reservationBillingDetails?.bonusEarnedPoints == "0") {
                "0.00"
            } else {
                String.format("%,-10.2f", _reservationBillingDetails?.bonusEarnedPoints?.toDouble())
            }

        // Unlike the earned points, "0" is not special-cased here: an empty value gives "0", while
        // "0" becomes "0.00" padded to width 10.
        _reservationBillingDetails?.estimatedPoints =
            if (_reservationBillingDetails?.estimatedPoints.isNullOrEmpty()) {
                0.toString()
            } else {
                String.format("%,-10.2f", _reservationBillingDetails?.estimatedPoints?.toDouble())
            }

        // Formatted last so that the zero test on pointsRedeemed above sees the raw value.
        _reservationBillingDetails?.pointsRedeemed =
            if (_reservationBillingDetails?.pointsRedeemed.isNullOrEmpty()) {
                0.toString()
            } else {
                String.format("%,-10.2f", _reservationBillingDetails?.pointsRedeemed?.toDouble())
            }
    }

    /**
     * Builds "<charges label> (<n> <night word>)", using the plural resource when noOfNights is
     * above 1 and the singular one otherwise. Example: 3 gives "… (3 nights text)".
     */
    fun getNightsSpent(): String {
        val nightsText =
            if (_reservationBillingDetails?.noOfNights.toString().toInt() > 1) {
                ASRApplication.applicationContext().getString(R.string.Summary_payment_nights_text)
            } else {
                ASRApplication.applicationContext().getString(R.string.Reservation_details_night)
            }

        return ASRApplication.applicationContext().getString(R.string.account_activity_invoice_charges) + " (" + (_reservationBillingDetails?.noOfNights
            ?: 1) + " " + nightsText + ")"
    }

    /**
     * Same night-word choice as getNightsSpent, but it returns only the bracketed part, for
     * example "(3 <plural text>)".
     */
    private fun getDateRangeNightsSpent(): String {
        val nightsText =
            if (_reservationBillingDetails?.noOfNights.toString().toInt() > 1) {
                ASRApplication.applicationContext().getString(R.string.Summary_payment_nights_text)
            } else {
                ASRApplication.applicationContext().getString(R.string.Reservation_details_night)
            }

        return "(${_reservationBillingDetails?.noOfNights ?: 1} $nightsText)"
    }

    /**
     * Converts both dates from AsrConfig.DEFAULT_DATE_INPUT_FORMAT to the account-activity format
     * and joins them as "<in> - <out> (<n> nights)"; it returns "" when no details are stored.
     */
    private fun getDateRangeString(): String {
        return _reservationBillingDetails?.let { billingDetails ->
            val checkinDate = CommonUtility.getFormattedDatePriceBreakDown(
                billingDetails.checkinDate,
                AsrConfig.DEFAULT_DATE_INPUT_FORMAT,
                AsrConfig.accountActivityDateConversionFormat
            )

            val checkoutDate = CommonUtility.getFormattedDatePriceBreakDown(
                billingDetails.checkoutDate,
                AsrConfig.DEFAULT_DATE_INPUT_FORMAT,
                AsrConfig.accountActivityDateConversionFormat
            )

            "$checkinDate - $checkoutDate ${getDateRangeNightsSpent()}"
        } ?: ""
    }

    private fun getUnReadMessageCount(propertyId: String, token: String) {
        viewModelScope.launch {
        }
    }

    /**
     * Exposes the mutable LiveData itself, so observers can also write to it.
     */
    val unReadMessageCount: MutableLiveData<Boolean>
        get() = _unReadMessageCount
}
