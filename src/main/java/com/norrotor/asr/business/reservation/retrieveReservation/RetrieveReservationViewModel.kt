/*
 * Builds reservation lookup requests, signs them and passes them to OdxRepository, which returns
 * LiveData for the caller to observe. When a result arrives, processRetrivedReservations fills in
 * its summary fields and per-reservation charge texts in place. A reservation the user selects can
 * then be turned into a local Reservations row by createReservationFromSelectedPoint and saved
 * through insertReservationIntoLocalDB. Only the database path uses shared state: the repository
 * held in reservationLocalDBRepository.
 */
package com.norrotor.asr.business.reservation.retrieveReservation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.GetReservationDetailsResponse.Reservation
import com.norrotor.asr.business.reservation.ReservationDetails
import com.norrotor.asr.business.reservation.ReservationDetailsInput
import com.norrotor.asr.business.reservation.ReservationRepository
import com.norrotor.asr.business.reservation.ReservationRequestByName
import com.norrotor.asr.business.reservation.ReservationStatusCheck
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.database.AsrDatabase
import com.norrotor.asr.services.odx.OdxRepository
import kotlinx.coroutines.launch

class RetrieveReservationViewModel : BaseViewModel() {


    /**
     * The request body is turned into a token by getTokenResponseByByteHex, and the same map is
     * passed with that token, so the two describe the same request.
     */
    fun getPropertyList(requestBody: Map<String,String>): MutableLiveData<ArrayList<Property>> {
        val tokenByte = getTokenResponseByByteHex(requestBody)
        return OdxRepository.getRetrieveReservationPropertyDetails(tokenByte, requestBody)
    }

    /**
     * Looks up reservations by confirmation number only. PMS ids and property code are sent blank,
     * and only the "Confirmed" and "Arrived" statuses are asked for.
     */
    fun getAccountActivityReservationDetails(
        checkinDate: String, checkOutDate: String, confirmationNumber: String
    ): MutableLiveData<ReservationDetails> {

        val reservationDetailsInput = ReservationDetailsInput()

        reservationDetailsInput.language = Utility.userPreferenceLanguage
        // A null member id becomes the text "null" through the template, not an empty value.
        reservationDetailsInput.memberId = "${UserInfoSingleTon.info.profile.memberId}"
        reservationDetailsInput.messageId = Utility.createRandomString()
        reservationDetailsInput.currency = Utility.getUserCurrencyForBuyVoucherModule()
        reservationDetailsInput.calculateCharges = false

        reservationDetailsInput.confirmationNumber = confirmationNumber
        reservationDetailsInput.pmsId = ""
        reservationDetailsInput.pmsMemberId = ""
        reservationDetailsInput.propertyCode = ""
        reservationDetailsInput.reservationStatus = arrayListOf("Confirmed", "Arrived")
        reservationDetailsInput.checkinDate = checkinDate
        reservationDetailsInput.checkoutDate = checkOutDate

        // The token is derived from this exact JSON plus the user's session token, so every field
        // must be set before serializing. A change made after this point would be sent unsigned.
        val gson = Gson()
        val apiRequest = gson.toJson(reservationDetailsInput)
        val jwtToken = JwtToken().getOdxToken(
            String(apiRequest.toByteArray(Charsets.UTF_8), Charsets.UTF_8),
            UserInfoSingleTon.info.token
        )

        return OdxRepository.getReservationsDetailsByResId(
            jwtToken, reservationDetailsInput
        )
    }

    /**
     * Looks up reservations by property and guest name. The signed-in member's name and email are
     * sent alongside the guest's.
     */
    fun getReservationDetailsByName(
        checkinDate: String,
        checkOutDate: String,
        propertyCode: String,
        firstName: String,
        lastName: String
    ): MutableLiveData<ReservationDetails> {
        val reservationDetailsInput = ReservationRequestByName()

        reservationDetailsInput.language = Utility.userPreferenceLanguage
        reservationDetailsInput.memberId = "${UserInfoSingleTon.info.profile.memberId}"
        reservationDetailsInput.messageId = Utility.createRandomString()
        reservationDetailsInput.currency = Utility.getUserCurrencyForBuyVoucherModule()
        reservationDetailsInput.calculateCharges = false


        reservationDetailsInput.propertyCode = propertyCode
        reservationDetailsInput.firstName = firstName
        reservationDetailsInput.lastName = lastName
        reservationDetailsInput.memberFirstName = "${UserInfoSingleTon.info.profile.firstName}"
        reservationDetailsInput.memberLastName = "${UserInfoSingleTon.info.profile.lastName}"
        reservationDetailsInput.email = "${UserInfoSingleTon.info.profile.email}"
        reservationDetailsInput.reservationStatus = arrayListOf("Confirmed", "Arrived")
        reservationDetailsInput.checkinDate = checkinDate
        reservationDetailsInput.checkoutDate = checkOutDate

        // As in the confirmation-number lookup, all fields are filled before the JSON is made and
        // signed.
        val gson = Gson()
        val requestJson = gson.toJson(reservationDetailsInput)
        val jwtToken = JwtToken().getOdxToken(
            String(requestJson.toByteArray(Charsets.UTF_8), Charsets.UTF_8),
            UserInfoSingleTon.info.token
        )


        return OdxRepository.getReservationsDetailsByName(
            jwtToken, reservationDetailsInput
        )
    }

    /**
     * Mutates the response in place and returns nothing. A null response, or one with a null or
     * empty reservation list, is left untouched.
     */
    fun processRetrivedReservations(retrievedReservations: ReservationDetails?) {
        val reservations = retrievedReservations?.reservations
        if (retrievedReservations != null) {
            if (reservations != null && reservations.isNotEmpty()) {
                // The summary fields come from the first reservation, and propertyCode is filled
                // from its propertyName. A null date becomes the text "null".
                retrievedReservations.propertyCode = reservations[0].propertyName
                retrievedReservations.checkInDate = "${reservations[0].checkinDate}"
                retrievedReservations.checkOutDate = "${reservations[0].checkoutDate}"
                // This is the count of reservation entries, for example "3" for three of them.
                retrievedReservations.totalRooms = "${reservations.size}"

                // Each reservation gets its own charge texts, so every entry of a multi-room
                // result can be shown separately.
                for (aReservationDetails in reservations) {
                    processBillingDetails(aReservationDetails)
                }
            }
        }
    }

    /**
     * Any missing link in a nullable chain makes the template yield "null". getAmountString
     * returns that text unchanged because it is neither "Client" nor empty, so a missing charge-to
     * field leads to the company-guarantee branch.
     */
    private fun processBillingDetails(aReservationDetails: Reservation) {
        val accomCharges =
            "${aReservationDetails.reservationCharges?.chargesSummary?.totalCharges?.accomm?.accommAmount}"
        val accomChargesTo =
            "${aReservationDetails.reservationCharges?.chargesSummary?.totalCharges?.accomm?.accommChargeTo}"
        val currency = "${aReservationDetails.currency}"
        aReservationDetails.reservationAccomCharge =
            getAmountString(accomCharges, accomChargesTo, currency)

        val tax = "${aReservationDetails.reservationCharges?.chargesSummary?.totalCharges?.tax?.taxAmount}"
        val taxChargeTo = "${aReservationDetails.reservationCharges?.chargesSummary?.totalCharges?.tax?.taxChargeTo}"
        aReservationDetails.reservationTax =
            getAmountString(tax, taxChargeTo, currency)

        //Charges not billed to the client are shown as a company guarantee
        if (!(aReservationDetails.reservationAccomCharge != null
                    && !aReservationDetails.reservationAccomCharge!!.contains(currency))
            && !(aReservationDetails.reservationTax != null
                    && !aReservationDetails.reservationTax!!.contains(currency))) {

            // An empty charge-to is passed, so the total is always formatted, or becomes "" if it
            // does not parse.
            val total =
                "${aReservationDetails.reservationCharges?.chargesSummary?.totalCharges?.total}"

            aReservationDetails.reservationTotalCharge =
                getAmountString(total, "", currency)
        } else {
            // The other-charge text is set only in this branch, so it stays unchanged for
            // reservations billed to the client.
            aReservationDetails.reservationTotalCharge =
                ASRApplication.applicationContext().getString(R.string.Reservation_detail_company_guarantee)
            aReservationDetails.reservationAccomCharge =
                ASRApplication.applicationContext().getString(R.string.Reservation_detail_company_guarantee)
            aReservationDetails.reservationOtherCharge =
                ASRApplication.applicationContext().getString(R.string.Reservation_detail_company_guarantee)
            aReservationDetails.reservationTax =
                ASRApplication.applicationContext().getString(R.string.Reservation_detail_company_guarantee)
        }
    }

    /**
     * Formats only when the charge-to value is "Client" or empty, and returns any other value
     * unchanged. The amount must parse as a double, or "" is returned at once.
     */
    private fun getAmountString(aAmount: String, aCreditTo: String, aCurrency: String): String {
        var creditTo = aCreditTo
        if (creditTo == "Client") {
            // The format groups thousands, keeps two decimals and left-pads to width 10, for
            // example 1234.5 becomes "1,234.50  ". The trim drops that padding. Separators follow
            // the device's default locale.
            var billAmount = "%,-10.2f".format(aAmount.toDoubleOrNull() ?: return "")
            billAmount = aCurrency + " " + billAmount.trim()
            creditTo = billAmount
        } else if (creditTo == "") {
            var billAmount = "%,-10.2f".format(aAmount.toDoubleOrNull() ?: return "")
            billAmount = aCurrency + " " + billAmount.trim()
            creditTo = billAmount
        }
        return creditTo
    }

    /**
     * Created when the ViewModel is constructed, using the application-wide database's reservation
     * DAO. Creation does not wait for any lookup.
     */
    private val reservationLocalDBRepository: ReservationRepository = ReservationRepository(
        AsrDatabase.getDatabase(ASRApplication.applicationContext()).reservationDao
    )

    /**
     * Missing values become "", 0.0 or false, so the local row never holds nulls apart from
     * guests. Guests are passed as-is. The bubble type always starts as None, and isLyf and
     * isRetrievedReservation always start false.
     */
    fun createReservationFromSelectedPoint(reservation: Reservation): Reservations {

        // The row built here is the kind of value insertReservationIntoLocalDB stores.
        return Reservations(
            confirmationNumber = reservation.confirmationNumber ?: "",
            channelConnectNumber = reservation.channelConnectNumber ?: "",
            thirdPartyConfirmationNumber = reservation.thirdPartyConfirmationNumber ?: "",
            pmsResId = reservation.pmsResId ?: "",
            masterResId = reservation.masterResId ?: "",
            propertyCode = reservation.propertyCode ?: "",
            propertyConfigVersion = reservation.propertyConfigVersion ?: 0.0,
            propertyName = reservation.propertyName ?: "",
            apartmentType = reservation.apartmentType ?: "",
            apartmentName = reservation.apartmentName ?: "",
            apartmentMaxOccupants = reservation.apartmentMaxOccupants ?: "",
            checkinDate = reservation.checkinDate ?: "",
            checkoutDate = reservation.checkoutDate ?: "",
            reservationStatus = reservation.reservationStatus ?: "",
            registerationFormUploaded = reservation.registerationFormUploaded ?: false,
            healthDeclarationFormUploaded = reservation.healthDeclarationFormUploaded ?: false,
            roomTypeId = reservation.roomTypeId ?: "",
            roomId = reservation.roomId ?: "",
            roomNumber = reservation.roomNumber ?: "",
            bubbleType = Configurations.BubbleType.None,
            mobileKeyRoomNumber = reservation.mobileKeyRoomNumber ?: "",
            mobileKeyVendor = reservation.mobileKeyVendor ?: "",
            voucherRedeemable = reservation.voucherRedeemable ?: false,
            goGreenEnabled = reservation.goGreenEnabled ?: false,
            goGreenParticipation = reservation.goGreenParticipation ?: false,
            pointsRedeemed = reservation.pointsRedeemed ?: "",
            amountRedeemed = reservation.amountRedeemed ?: "",
            estimatedPoints = reservation.estimatedPoints ?: "",
            isLyf = false,
            memberType = reservation.memberType ?: "",
            isRetrievedReservation = false,
            pmsMemberID = reservation.pmsMemberID ?: "",
            guests = reservation.guests,
            reservationStatusCheck = ReservationStatusCheck(),
            bubbleMessage = "")
    }

    /**
     * Runs in viewModelScope and returns at once. The caller cannot wait for completion, and the
     * insert is cancelled if the ViewModel is cleared first.
     */
    fun insertReservationIntoLocalDB(list: List<Reservations>) {
        viewModelScope.launch {
            reservationLocalDBRepository.insertReservation(list)
        }
    }
}
