/*
 * Builds requests for account-activity pages and reservation details from the logged-in member's
 * profile and user preferences, then serializes each request with one shared Gson instance. Each
 * JSON string is passed with the session token to JwtToken to obtain a token, and the token and
 * request go to OdxRepository, whose LiveData is returned to the caller. A third method needs no
 * network call: it maps a possibly null reservation response into a Reservations value, filling
 * gaps with defaults. In both request methods every field is set before serialization, because the
 * token is built from that JSON.
 */
package com.norrotor.asr.business.accountactivity

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.norrotor.asr.Configurations
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.GetReservationDetailsResponse
import com.norrotor.asr.business.reservation.ReservationDetails
import com.norrotor.asr.business.reservation.ReservationDetailsInput
import com.norrotor.asr.business.reservation.ReservationStatusCheck
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.services.odx.OdxRepository

class AccountActivityViewModel : BaseViewModel() {

    /**
     * One Gson instance, reused by both request builders.
     */
    private var gson = Gson()

    /**
     * Page bounds are sent as strings, so the defaults give startPage "0", endPage "10" and filter
     * "both". Reads UserInfoSingleTon.info, so a member must be logged in with a profile loaded.
     */
    fun getAccountActivityResult(start: Int = 0,end: Int =10, filter: String="both"): MutableLiveData<AccountActivityResponse> {

        val accountActivityRequest = AccountActivityRequest()
        accountActivityRequest.language = Utility.userPreferenceLanguage
        accountActivityRequest.memberId = UserInfoSingleTon.info.profile.memberId.toString()
        // Each call gets a fresh random messageId, so repeated calls never share an ID.
        accountActivityRequest.messageId = Utility.createRandomString()
        accountActivityRequest.startPage=start.toString()
        accountActivityRequest.endPage=end.toString()
        accountActivityRequest.filter=filter

        // The request JSON is signed into the ODX token
        val requestJson =
            gson.toJson(accountActivityRequest).toByteArray(charset("UTF-8")).toString(charset("UTF-8"))
        // The token is derived from requestJson, so any field changed after serialization would no
        // longer match the token.
        val token = JwtToken().getOdxToken(requestJson,UserInfoSingleTon.info.token)
        return OdxRepository.getAccountActivityResult(token,accountActivityRequest)
    }

    /**
     * Looks up one reservation by the confirmation number of a points-history entry; a null
     * confirmation number is sent as an empty string.
     */
    fun getAccountActivityReservationDetails(pointsHistory: PointsHistory): MutableLiveData<ReservationDetails> {
        val reservationDetailsInput = ReservationDetailsInput()
        reservationDetailsInput.language = Utility.userPreferenceLanguage
        reservationDetailsInput.memberId = UserInfoSingleTon.info.profile.memberId.toString()
        reservationDetailsInput.messageId = Utility.createRandomString()
        reservationDetailsInput.currency = Utility.getUserCurrencyForBuyVoucherModule()
        // Asks for the details without charge calculation.
        reservationDetailsInput.calculateCharges = false
        reservationDetailsInput.confirmationNumber=pointsHistory.confirmationNumber.orEmpty()
        // The PMS IDs and property code stay blank and the status list stays empty, so the
        // confirmation number is the only identifier that carries a value.
        reservationDetailsInput.pmsId = ""
        reservationDetailsInput.pmsMemberId = ""
        reservationDetailsInput.propertyCode = ""
        reservationDetailsInput.reservationStatus = ArrayList()

        val requestJson =
            gson.toJson(reservationDetailsInput).toByteArray(charset("UTF-8")).toString(charset("UTF-8"))
        val token =  JwtToken().getOdxToken(requestJson,UserInfoSingleTon.info.token)
        return OdxRepository.getReservationsDetailsByResId(token, reservationDetailsInput)
    }

    /**
     * A null reservation still yields a full Reservations object of empty strings, 0.0, false and
     * empty lists.
     */
    fun createReservationFromSelectedPoint(reservation: GetReservationDetailsResponse.Reservation?): Reservations {
        // Some fields ignore the input entirely: isPointsEarned, isLyf and isMemberReservation are
        // always false, preCheckInVouchers is empty, bubbleType is None, reservationStatusCheck is
        // new and bookingSource is "". Guests fall back to an empty list.
        return Reservations(confirmationNumber = reservation?.confirmationNumber.orEmpty(),
            channelConnectNumber = reservation?.channelConnectNumber.orEmpty(),
            thirdPartyConfirmationNumber = reservation?.thirdPartyConfirmationNumber.orEmpty(),
            pmsResId = reservation?.pmsResId.orEmpty(),
            masterResId = reservation?.masterResId.orEmpty(),
            propertyCode = reservation?.propertyCode.orEmpty(),
            propertyConfigVersion = reservation?.propertyConfigVersion ?: 0.0,
            propertyName = reservation?.propertyName.orEmpty(),
            apartmentType = reservation?.apartmentType.orEmpty(),
            apartmentName = reservation?.apartmentName.orEmpty(),
            apartmentMaxOccupants = reservation?.apartmentMaxOccupants.orEmpty(),
            checkinDate = reservation?.checkinDate.orEmpty(),
            checkoutDate = reservation?.checkoutDate.orEmpty(),
            reservationStatus = reservation?.reservationStatus.orEmpty(),
            registerationFormUploaded = reservation?.registerationFormUploaded ?: false,
            healthDeclarationFormUploaded = reservation?.healthDeclarationFormUploaded ?: false,
            roomTypeId = reservation?.roomTypeId.orEmpty(),
            roomId = reservation?.roomId.orEmpty(),
            roomNumber = reservation?.roomNumber.orEmpty(),
            mobileKeyRoomNumber = reservation?.mobileKeyRoomNumber.orEmpty(),
            mobileKeyVendor = reservation?.mobileKeyVendor.orEmpty(),
            voucherRedeemable = reservation?.voucherRedeemable ?: false,
            goGreenEnabled = reservation?.goGreenEnabled ?: false,
            goGreenParticipation = reservation?.goGreenParticipation ?: false,
            pointsRedeemed = reservation?.pointsRedeemed.orEmpty(),
            amountRedeemed = reservation?.amountRedeemed.orEmpty(),
            estimatedPoints = reservation?.estimatedPoints.orEmpty(),
            isPointsEarned = false,
            isLyf = false,
            guests = reservation?.guests ?: ArrayList(),
            memberType = reservation?.memberType.orEmpty(),
            isMemberReservation = false,
            pmsMemberID = reservation?.pmsMemberID.orEmpty(),
            preCheckInVouchers = ArrayList(),
            bubbleType = Configurations.BubbleType.None,
            reservationStatusCheck = ReservationStatusCheck(),
            bookingSource = "")

    }

}
