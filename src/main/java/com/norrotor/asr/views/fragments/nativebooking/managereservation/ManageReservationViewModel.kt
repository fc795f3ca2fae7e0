/*
 * Builds and sends reservation requests for a member's booking: loading manage details,
 * cancelling, and patching airport transfer flight data, plus helpers that shape the results for
 * display. Each request method fills an input object with a random correlation ID, the logged-in
 * member ID and the preferred language. It serializes that input to JSON with Gson, derives a
 * token from the JSON and the user's token through JwtToken.getOdxToken, and returns the
 * MutableLiveData from OdxRepository. The voucher, cancel and modify-booking helpers read
 * manageReservationOutput, which must be set before they are called.
 */
package com.norrotor.asr.views.fragments.nativebooking.managereservation

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.reservation.ManageReservationAddonOutput
import com.norrotor.asr.business.booking.reservation.ManageReservationOutput
import com.norrotor.asr.business.booking.reservation.ManageReservationVoucherPopUpResponse
import com.norrotor.asr.business.booking.reservation.ModifyReservationInput
import com.norrotor.asr.business.booking.reservation.NativeBookingAirportTransferInput
import com.norrotor.asr.business.booking.reservation.NativeBookingAirportTransferOutput
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.NativeBookingCancelReservationInput
import com.norrotor.asr.business.reservation.NativeBookingCancelReservationOutput
import com.norrotor.asr.business.reservation.PropertyServices
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.services.odx.OdxRepository
import com.norrotor.asr.views.fragments.reservation.ReservationViewModel

class ManageReservationViewModel : ReservationViewModel() {

    /**
     * Returns the LiveData from OdxRepository.getManageReservation. handleManageReservationService
     * runs as soon as that call returns, so it sees the manageReservationOutput already stored,
     * not the data this request will deliver.
     */
    fun getManageReservationData(reservations: Reservations): MutableLiveData<ManageReservationOutput> {
        val confirmationNo = reservations.confirmationNumber
        val propertyCode = reservations.propertyCode
        val currency = Utility.getUserPreferenceCurrency()
        val correlationID = Utility.createRandomString()
        val memberId = (UserInfoSingleTon.info.profile.memberId).toString()
        val locale = Utility.getUserPreferenceLanguage()
        val manageReservation = ModifyReservationInput(
            correlationID, memberId, locale, propertyCode, currency, confirmationNo
        )
        val gson = Gson()
        val jsonInString = gson.toJson(manageReservation)
        // The token is computed from the JSON of manageReservation together with the logged-in
        // user's token, and the same object is then passed to the repository.
        val jwtToken = JwtToken().getOdxToken(
            String(jsonInString.toByteArray(Charsets.UTF_8), Charsets.UTF_8),
            UserInfoSingleTon.info.token
        )
        val response = OdxRepository.getManageReservation(jwtToken, manageReservation)
        handleManageReservationService()
        return response
    }

    /**
     * Read by the modify-booking, voucher and cancel helpers below, and nothing in this class
     * assigns it. While it is null, those helpers see no add-ons, no voucher and no tagged
     * reservations.
     */
    var manageReservationOutput: ManageReservationOutput? = null

    var reservation: ManageReservationOutput? = null

    var reservationPolicy: String? = null

    val response = MutableLiveData<Any>()

    // Modify booking stays enabled only for managed reservations; company representatives also need a 1W/2W add-on
    private fun handleManageReservationService(){
        // Null when the list is null or has no entry named IsModifyBookingEnabled, and then the
        // safe calls below change nothing.
        val serviceData = upcomingFilterDataServices?.find {
            it.serviceName == "IsModifyBookingEnabled"
        }
        // Matches case-insensitively anywhere in the inventory code: a code such as AIRPORT_2W
        // matches, and a null code does not.
        val oneOrTwoWayAddOn = manageReservationOutput?.addOns?.find {
            val name = it.serviceInventoryCode?.lowercase()
            name?.contains("1w") == true || name?.contains("2w") == true
        }

        // Cases with the flag on and isManage true: a company representative with a 1W/2W add-on
        // keeps true, one without it falls to the else branch and gets false, and a
        // non-representative gets true. If the flag or isManage is false, the result is false.
        if (serviceData?.isEnabled == true && manageReservationOutput?.isManage == true && UserInfoSingleTon.info.profile.isCompanyRepresentative && oneOrTwoWayAddOn != null) {
            serviceData.isEnabled = true
        }
        else
            serviceData?.isEnabled =
                serviceData?.isEnabled == true && manageReservationOutput?.isManage == true && !UserInfoSingleTon.info.profile.isCompanyRepresentative }

    /**
     * False when manageReservationOutput is null or its voucher code is null or empty.
     */
    fun isVoucherAppliedToReservation(): Boolean {
        manageReservationOutput ?: return false
        return !manageReservationOutput?.voucherCode.isNullOrEmpty()
    }

    /**
     * Reads only manageReservationOutput and string resources. When no reservation is tagged it
     * sets navigationScreen to None and leaves showPopup and the text fields as the response
     * object initializes them.
     */
    fun showPopUpOnCancelReservationClick(context: Context): ManageReservationVoucherPopUpResponse {
        val response = ManageReservationVoucherPopUpResponse()
        val count = manageReservationOutput?.voucherTaggedReservation?.size?:0

        if (count > 0) {
            // need to display the model on the screen
            response.navigationScreen = Configurations.NavigationScreen.NextScreen
            response.showPopup = true
            response.popupTitle = context.getString(R.string.NB_Manage_Reservation_cancel_all_reservations_tagged_with_voucher_popup_title)
            response.popupMessage = context.getString(R.string.NB_Manage_Reservation_cancel_all_reservations_tagged_with_voucher_popup_description)

            // construct the reservation list message.
            response.reservationListMessage = ""
            // Joins the tagged confirmation numbers with a comma and a space, with none before the
            // first: tagged A1 and B2 give "A1, B2".
            manageReservationOutput?.let {
                it.voucherTaggedReservation?.let {
                    for (i in it.indices) {
                        val voucherTaggedReservation = manageReservationOutput?.voucherTaggedReservation?.get(i)
                        if (i != 0)
                            response.reservationListMessage += ", "
                        response.reservationListMessage += voucherTaggedReservation?.confirmationNo
                    }
                }
            }
        }
        else {
            response.navigationScreen = Configurations.NavigationScreen.None
        }

        return response
    }

    /**
     * Sends one cancel request covering the given reservation and every voucher-tagged reservation
     * held in manageReservationOutput.
     */
    fun handleCancelReservation(reservations: Reservations): MutableLiveData<NativeBookingCancelReservationOutput> {
        val correlationID = Utility.createRandomString()
        val memberId = (UserInfoSingleTon.info.profile.memberId).toString()
        val locale = Utility.getUserPreferenceLanguage()
        val confirmationNumbers = ArrayList<String>()
        // The given reservation always comes first: for X with tagged Y and Z, the list is X, Y,
        // Z.
        confirmationNumbers.add(reservations.confirmationNumber)
        val list = manageReservationOutput?.voucherTaggedReservation
        if (!list.isNullOrEmpty())
        {
            for (i in list)
            {
                confirmationNumbers.add("${i.confirmationNo}")
            }
        }

        // The request ID is the current epoch time in milliseconds as a string, so two calls in
        // the same millisecond get the same ID.
        val requestId = "${System.currentTimeMillis()}"
        val propertyCode = reservations.propertyCode
        val cancellation = NativeBookingCancelReservationInput(
            correlationID, memberId, requestId, propertyCode, locale, confirmationNumbers
        )
        val gson = Gson()
        val jsonInString = gson.toJson(cancellation)
        val jwtToken = JwtToken().getOdxToken(
            String(jsonInString.toByteArray(Charsets.UTF_8), Charsets.UTF_8),
            UserInfoSingleTon.info.token
        )
        return OdxRepository.getDoCancelReservation(jwtToken, cancellation)
    }

    /**
     * Builds one display line from localized format strings, with the counts converted by toInt().
     * The night count is quantity minus one, so a quantity of 1 adds no night text.
     */
    fun addOnDescription(addOnItem: ManageReservationAddonOutput): String {
        var desc = ""
        val adults = addOnItem.noOfAdults?.toInt()
        val children = addOnItem.noOfChildren?.toInt()
        val quantity = addOnItem.quantity?.toInt()
        var nights = ""
        // For per-night and per-stay add-ons, quantity 3 gives the quantity text, then ", " and
        // the plural nights text formatted with 2. Quantity 2 uses the singular text with 1.
        if ((addOnItem.pricingType == Configurations.AddOnsPricingType.PerNight) || (addOnItem.pricingType == Configurations.AddOnsPricingType.PerStay)) {
            nights = String.format(
                ASRApplication.applicationContext().resources.getString(R.string.NB_Manage_Quantity),
                addOnItem.quantity
            )
        if (quantity != null) {
            if (quantity - 1 > 0) {
                val night = if (quantity - 1 == 1) String.format(
                    ASRApplication.applicationContext().resources.getString(R.string.NB_Manage_no_of_night),
                    (quantity - 1)
                ) else String.format(
                    ASRApplication.applicationContext().resources.getString(R.string.NB_Manage_no_of_nights),
                    (quantity - 1)
                )
                nights = "$nights, $night"
            }
        }
        }
        // For per-person add-ons, the adult and child texts are appended back to back, each only
        // when its count is above zero. Then ", " and the night text follow by the same
        // quantity-minus-one rule.
        if ((addOnItem.pricingType == Configurations.AddOnsPricingType.PerPersonPerNight) || (addOnItem.pricingType == Configurations.AddOnsPricingType.PerPersonPerStay)) {
            if (adults != null) {
                if (adults > 0) {
                    val adult = String.format(
                        ASRApplication.applicationContext().resources.getString(R.string.NB_Manage_no_of_Adults),
                        adults
                    )
                    desc += adult
                }
            }
            if (children != null) {
                if (children > 0) {
                    val child = String.format(
                        ASRApplication.applicationContext().resources.getString(R.string.NB_Manage_no_of_Children),
                        children
                    )
                    desc += child
                }
            }
            if (quantity != null) {
                if (quantity - 1 > 0) {
                    val night = if (quantity - 1 == 1) String.format(
                        ASRApplication.applicationContext().resources.getString(R.string.NB_Manage_no_of_night),
                        (quantity - 1)
                    ) else String.format(
                        ASRApplication.applicationContext().resources.getString( R.string.NB_Manage_no_of_nights),
                        (quantity - 1)
                    )
                    desc += ", $night"
                }
            }
        }
        // the pricing types are exclusive, so only one of the two parts is filled
        return nights + desc
    }

    /**
     * Sends a patch action carrying the flight number and a check-in string built from the
     * reservation's check-in date and the given time.
     */
    fun callAirportAddOns(
        reservations: Reservations?,
        flightNo: String,
        datetime: String?
    ): MutableLiveData<NativeBookingAirportTransferOutput> {
        val locale = Utility.getUserPreferenceLanguage()
        // The output date pattern is looked up by the preferred language, with
        // AsrConfig.accountActivityDateConversionFormat as the fallback when that language has no
        // entry.
        var checkinDateFormat = AsrConfig.reservationAdapterDates.get(locale)?.toString()
        if (checkinDateFormat == null)
            checkinDateFormat = AsrConfig.accountActivityDateConversionFormat
        // The check-in date is parsed with AsrConfig.DEFAULT_DATE_INPUT_FORMAT, reformatted with
        // the chosen pattern, and joined to datetime with one space.
        val checkindate = Utility.getFormattedDate(
            reservations?.checkinDate.toString(),
            AsrConfig.DEFAULT_DATE_INPUT_FORMAT,
            checkinDateFormat
        ) + " " + datetime
        val confirmationNo = reservations?.confirmationNumber
        val memberId = (UserInfoSingleTon.info.profile.memberId).toString()
        val correlationId = Utility.createRandomString()
        val action = "patch"
        val conf = confirmationNo.toString()
        val propertyCode = reservations?.propertyCode.toString()
        val airportAddOns = NativeBookingAirportTransferInput(
            correlationId, memberId, checkindate, action, conf, flightNo, locale, propertyCode)
        val gson = Gson()
        val jwtToken = JwtToken()
        val jsonInString = gson.toJson(airportAddOns)
        val token = UserInfoSingleTon.info.token
        val newjwt = jwtToken.getOdxToken(String(jsonInString.toByteArray(Charsets.UTF_8), Charsets.UTF_8), token)
        return OdxRepository.getTransferAddons(newjwt, airportAddOns)
    }

    private var upcomingFilterDataServices: MutableList<PropertyServices>? = null
}
