/*
 * Holds the payment-step state of a booking (guest and card details, server responses and display
 * totals) and turns the rooms selected in a NativeBookingViewModel into reservation payloads.
 * prepareInitiateReservationData fills initiateReservations with one entry per selected room, and
 * prepareModifyReservationData fills nativeBookingModifyReservations. Both copy the selected
 * add-ons and redeemed bonus amounts, truncating them to whole numbers for long currencies. Other
 * methods parse check-in and check-out dates, send encrypted existence checks and profile updates,
 * and copy per-room errors from an initiate response back onto the selected rooms. The card
 * methods limit the saved and supported cards to the card types that an applied voucher or promo
 * code allows, and keep cardInformation pointing at the chosen card.
 */
package com.norrotor.asr.business.booking

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.account.AccountDetailsInput
import com.norrotor.asr.business.booking.addons.Addon
import com.norrotor.asr.business.booking.reservation.NativeBookingInitiateReservation
import com.norrotor.asr.business.booking.reservation.NativeBookingModifyReservation
import com.norrotor.asr.business.booking.reservation.VoucherTaggedReservation
import com.norrotor.asr.business.booking.summaryPayment.CardInformation
import com.norrotor.asr.business.booking.summaryPayment.GuestInformation
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingConfirmReservationResponse
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingInitiateReservationResponse
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingModifyReservationResponse
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingPriceDistributionResponse
import com.norrotor.asr.business.buypoints.CreditCard
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.CardSupported
import com.norrotor.asr.business.signup.UserEmailExistInputModel
import com.norrotor.asr.business.signup.UserExistInputModel
import com.norrotor.asr.business.vouchers.CcbinsupportedCard
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.AsrResult
import com.norrotor.asr.configs.utils.EncryptionUtils
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.services.odx.CprvRepository
import com.norrotor.asr.services.odx.OdxRepository
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A plain class, not a lifecycle ViewModel subclass; roomErrorHandling reads the initiate response
 * through baseNativeBookingViewModel.paymentInfoViewModel instead of this instance's own
 * initiateReservationResponse field.
 */
class NativeBookingPaymentViewModel {
    var guestInformation: GuestInformation? = null
    var cardInformation: CardInformation? = null
    var priceDistributionResponse: NativeBookingPriceDistributionResponse? = null
    var initiateReservationResponse: NativeBookingInitiateReservationResponse? = null
    /**
     * These are instance vals rather than companion constants, so callers need an instance to
     * reach them.
     */
    val SUCCESS = "success"
    val RATE_UNAVAILABLE = "RateUnavailable"
    val INITIATE_RESERVATION = "Initiate"
    val MODIFY_RESERVATION = "Modify"
    val CONFIRM_RESERVATION = "Confirm"
    var confirmReservationResponse: NativeBookingConfirmReservationResponse? = null
    /**
     * Rebuilt by prepareInitiateReservationData with one entry per selected room, in the order of
     * displaySelectedRoomsList.
     */
    var initiateReservations: ArrayList<NativeBookingInitiateReservation>
    var modifyReservationResponse: NativeBookingModifyReservationResponse? = null
    /**
     * Reading this before prepareModifyReservationData has run with a non-empty room list throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nativeBookingModifyReservations: NativeBookingModifyReservation
    var specialRequestComments: String
    var totalPropertyCurrencyAmount: String
    var totalChargesPrefCurrencyAmount: String
    var totalPayableAmountPropertyCurrency: String
    var totalPayablePrefCurrencyAmount: String
    var outstandingAmountPropertyCurrency: String
    var outstandingAmountPrefCurrency: String
    /**
     * Starts at "0", unlike the other amount strings, which start empty.
     */
    var totalVoucherPropertyCurrencyAmount: String = "0"
    var totalPointsAvailableToRedeem: Long = 0
    var totalPointsRedeemableChargesPropertyCurrency: String = ""
    var totalPayableNowRoomsAndRatesName: String = ""
    /**
     * Must hold day, abbreviated English month and four-digit year separated by spaces, because
     * getCheckInDate and getCheckOutDate append a time and a zone to it and parse the result with
     * that pattern.
     */
    var displayCheckInDate: String = ""
    var displayCheckOutDate: String = ""
    var isResrvationFullyRedeemed = false
    var confirmationEmailMsg: String
    var totalMemberDashboardPoints: String
    var displayTotalPointsAvailableToRedeem: String
    var displayTotalEarnedPoints: String
    var amountRedeemedDisplay: String = ""
    var totalPropertyCurrencyAmountWithOutRedemption: String = ""
    var amountDueDisplay: String = ""

    /**
     * Sets every property that has no inline initializer, so none of them is null after
     * construction.
     */
    init {
        initiateReservations = arrayListOf()
        confirmationEmailMsg = ""
        totalMemberDashboardPoints = ""
        displayTotalPointsAvailableToRedeem = ""
        displayTotalEarnedPoints = ""
        specialRequestComments = ""
        totalPropertyCurrencyAmount = ""
        totalChargesPrefCurrencyAmount = ""
        totalPayableAmountPropertyCurrency = ""
        totalPayablePrefCurrencyAmount = ""
        outstandingAmountPropertyCurrency = ""
        outstandingAmountPrefCurrency = ""
    }

    /**
     * Does nothing when no rooms are selected; the list is cleared only inside this check, so an
     * empty selection leaves the previous entries in place.
     */
    fun prepareInitiateReservationData(baseNativeBookingViewModel: NativeBookingViewModel) {
        if (baseNativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList.isNullOrEmpty().not()) {
            initiateReservations = arrayListOf()
            // When true, amounts are cut to Int before they become text: "12.75" is sent as "12",
            // otherwise as "12.75".
            val isLongCurrency = baseNativeBookingViewModel.isLongCurrency(
                baseNativeBookingViewModel.propertyCurrencyCode
            )
            baseNativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList?.forEach {
                val arrAddOns: ArrayList<Addon> = arrayListOf()
                // Only add-ons flagged isAddOnSelected count, and a null addOnList gives the room
                // no add-ons.
                val selectedAddOns = it.second.addOnList?.filter { addon -> addon.isAddOnSelected }
                selectedAddOns?.forEach { addOnList ->
                    if (addOnList.airportTransfer.isNotEmpty()) {
                        // Each entry adds at most one Addon, built from its first selected option;
                        // entries with no selected option are skipped. Every transfer gets the
                        // same flight number and arrival time, with empty text as the default.
                        addOnList.airportTransfer.forEach { airportTransfer ->
                            airportTransfer.value?.firstOrNull { filter ->
                                filter.isAirportTranferSelected
                            }?.let {
                                // Repeats the firstOrNull match that was just found, so first
                                // cannot throw here.
                                val selectedTransfer =
                                    airportTransfer.value?.first { selectedAirportTransfer ->
                                        selectedAirportTransfer.isAirportTranferSelected
                                    }
                                // Calling toString on a null-safe chain gives the text "null" for
                                // any missing field.
                                arrAddOns.add(
                                    Addon(
                                        selectedTransfer?.category.toString(),
                                        selectedTransfer?.serviceInventoryCode.toString(),
                                        selectedTransfer?.selectedAdultsCount.toString(),
                                        selectedTransfer?.selectedChildsCount.toString(),
                                        selectedTransfer?.totalPriceBeforeTax.toString(),
                                        selectedTransfer?.totalPrice.toString(),
                                        selectedTransfer?.totalTaxAmount.toString(),
                                        flightNumber = baseNativeBookingViewModel.addOnsInfoModel.flightNo
                                            ?: "",
                                        arrivalTime = baseNativeBookingViewModel.addOnsInfoModel.arrivalTime
                                            ?: ""
                                    )
                                )
                            }
                        }
                    } else {
                        // Per-person tax rates, truncated to whole units for long currencies.
                        val adultTax = if (isLongCurrency) {
                            addOnList.totalTaxAmount?.toDouble()?.toInt()
                        } else {
                            addOnList.totalTaxAmount?.toDouble()
                        }
                        val childTax = if (isLongCurrency) {
                            addOnList.totalChildTaxAmount?.toDouble()?.toInt()
                        } else {
                            addOnList.totalChildTaxAmount?.toDouble()
                        }
                        // Adds the adult rate times adults to the child rate times children, and
                        // is null when the adult rate is missing. For example, 5.5 × 2 + 2 × 1
                        // gives 13.0, and with a long currency 5 × 2 + 2 × 1 gives 12.0.
                        val totalTax = adultTax?.let { adultTaxAmount ->
                            (adultTaxAmount.toDouble() * addOnList.selectedAdultsCount.toInt().toDouble()).plus(
                                childTax?.let {
                                    (it.toDouble() * addOnList.selectedChildsCount.toInt().toDouble())
                                } ?: 0.0
                            )
                        }
                        val totalPrice = if (isLongCurrency) {
                            addOnList.addOnLineItemAmountPropertyCurrency.toDouble().toInt()
                        } else {
                            addOnList.addOnLineItemAmountPropertyCurrency.toDouble()
                        }
                        // The net price is the gross price minus the tax, with a missing tax
                        // counted as zero: 100 − 13.0 gives "87.0". For long currencies this
                        // becomes 87 after the string round trip.
                        val totalNetPrice =
                            (totalPrice.toDouble() - (totalTax ?: 0.0)).toString()
                        val netPrice = if (isLongCurrency) {
                            totalNetPrice.toDouble().toInt()
                        } else {
                            totalNetPrice.toDouble()
                        }
                        // totalTax stays a Double even for long currencies, so it is sent as
                        // "12.0", or as "null" when there is no adult rate.
                        arrAddOns.add(
                            Addon(
                                addOnList.category,
                                addOnList.serviceInventoryCode ?: "",
                                addOnList.selectedAdultsCount, addOnList.selectedChildsCount,
                                netPrice.toString(), totalPrice.toString(), totalTax.toString()
                            )
                        )
                    }
                }
                // Appends one reservation per (room, rate) pair; the pair's first item supplies
                // the room type and its second item supplies every rate field.
                initiateReservations.add(
                    NativeBookingInitiateReservation().apply {
                        ratePlanCode =
                            it.second.ratePlanCode.toString()
                        roomTypeCode =
                            it.first.apartmentType.toString()
                        ratePlanPaymentType =
                            it.second.ratePlanPaymentType.toString()
                        ratePlanIdentifier =
                            it.second.ratePlanIdentifier.toString()
                        // Every room gets the full selected adult and child counts, not a share of
                        // them. Adults are floored at "1" and children at "0".
                        noOfAdults =
                            if (baseNativeBookingViewModel.selectedNoOfAdults > 1)
                                baseNativeBookingViewModel.selectedNoOfAdults.toString() else
                                "1"
                        ratePlanChannel =
                            it.second.ratePlanChannel.toString()
                        noOfChildren =
                            if (baseNativeBookingViewModel.selectedNoOfChildren > 0)
                                baseNativeBookingViewModel.selectedNoOfChildren.toString() else
                                "0"
                        ratePlanTemplate = it.second.ratePlanTemplate
                        totalStayRateBeforeTax =
                            it.second.totalStayRate
                        totalTaxes = it.second.totalTax
                        campaignName = it.second.campaignName
                        // Bonus points are truncated to whole points; when there is no value, the
                        // text is "null".
                        val pointsValue = it.second.displayBonusPointsRedeemed?.toDouble()?.toInt()
                        bonusPointsRedeemed = pointsValue.toString()
                        // Uses the same long-currency rule as the add-ons, recomputed here: a
                        // bonus of 25.6 is sent as "25" or "25.6".
                        val amountValue = if (baseNativeBookingViewModel.isLongCurrency(
                                baseNativeBookingViewModel.propertyCurrencyCode
                            )
                        ) {
                            it.second.bonusAmountRedeemed?.toDouble()?.toInt()
                        } else {
                            it.second.bonusAmountRedeemed?.toDouble()
                        }
                        bonusAmountRedeemed = amountValue.toString()
                        // arrAddOns is new for each room, so a room never shares or inherits
                        // another room's add-ons.
                        addOns = if (arrAddOns.isEmpty()) ArrayList() else arrAddOns
                    }
                )
            }
        }
    }

    /**
     * Builds a single modify payload. Each pass of the loop replaces
     * nativeBookingModifyReservations, so with several rooms only the last room's data remains.
     * With no rooms, the field is left as it was.
     */
    fun prepareModifyReservationData(baseNativeBookingViewModel: NativeBookingViewModel) {
        if (baseNativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList.isNullOrEmpty().not()) {
            val isLongCurrency = baseNativeBookingViewModel.isLongCurrency(
                baseNativeBookingViewModel.propertyCurrencyCode
            )
            baseNativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList?.forEach { apartmentRoomRate ->
                val arrAddOns = ArrayList<Addon>()
                // Add-on amounts are built by the same steps as in prepareInitiateReservationData,
                // including the truncation for long currencies.
                apartmentRoomRate.second.addOnList?.filter { addonRooms -> addonRooms.isAddOnSelected }
                    ?.forEach { addOnList ->
                        if (addOnList.airportTransfer.isNotEmpty()) {
                            addOnList.airportTransfer.forEach { airportTransfer ->
                                airportTransfer.value?.firstOrNull { filter ->
                                    filter.isAirportTranferSelected
                                }?.let {
                                    val selectedTransfer =
                                        airportTransfer.value?.first { selectedAirportTransfer ->
                                            selectedAirportTransfer.isAirportTranferSelected
                                        }
                                    arrAddOns.add(
                                        Addon(
                                            selectedTransfer?.category.toString(),
                                            selectedTransfer?.serviceInventoryCode.toString(),
                                            selectedTransfer?.selectedAdultsCount.toString(),
                                            selectedTransfer?.selectedChildsCount.toString(),
                                            selectedTransfer?.totalPriceBeforeTax.toString(),
                                            selectedTransfer?.totalPrice.toString(),
                                            selectedTransfer?.totalTaxAmount.toString(),
                                            flightNumber = baseNativeBookingViewModel.addOnsInfoModel.flightNo
                                                ?: "",
                                            arrivalTime = baseNativeBookingViewModel.addOnsInfoModel.arrivalTime
                                                ?: ""
                                        )
                                    )
                                }
                            }
                        } else {
                            val adultTax = if (isLongCurrency) {
                                addOnList.totalTaxAmount?.toDouble()?.toInt()
                            } else {
                                addOnList.totalTaxAmount?.toDouble()
                            }
                            val childTax = if (isLongCurrency) {
                                addOnList.totalChildTaxAmount?.toDouble()?.toInt()
                            } else {
                                addOnList.totalChildTaxAmount?.toDouble()
                            }
                            val totalTax = adultTax?.let { adultTaxAmount ->
                                (adultTaxAmount.toDouble() * addOnList.selectedAdultsCount.toInt().toDouble()).plus(
                                    childTax?.let {
                                        (it.toDouble() * addOnList.selectedChildsCount.toInt().toDouble())
                                    } ?: 0.0
                                )
                            }
                            val totalPrice = if (isLongCurrency) {
                                addOnList.addOnLineItemAmountPropertyCurrency.toDouble().toInt()
                            } else {
                                addOnList.addOnLineItemAmountPropertyCurrency.toDouble()
                            }
                            val totalNetPrice =
                                (totalPrice.toDouble() - (totalTax ?: 0.0)).toString()
                            val netPrice = if (isLongCurrency) {
                                totalNetPrice.toDouble().toInt()
                            } else {
                                totalNetPrice.toDouble()
                            }
                            arrAddOns.add(
                                Addon(
                                    addOnList.category,
                                    addOnList.serviceInventoryCode ?: "",
                                    addOnList.selectedAdultsCount, addOnList.selectedChildsCount,
                                    netPrice.toString(), totalPrice.toString(), totalTax.toString()
                                )
                            )
                        }
                    }
                // Copies only the confirmation numbers of the reservation's voucher-tagged
                // reservations; the list is empty when modifyReservation or its list is null.
                val arrVoucherTaggedReservation = ArrayList<VoucherTaggedReservation>()
                baseNativeBookingViewModel.modifyReservation?.voucherTaggedReservation?.forEach {
                    val voucherTagReservation = VoucherTaggedReservation()
                    voucherTagReservation.confirmationNo = it.confirmationNo
                    arrVoucherTaggedReservation.add(
                        voucherTagReservation
                    )
                }
                // The redeemed bonus amount follows the same long-currency truncation as in the
                // initiate payload.
                val amountValue = if (baseNativeBookingViewModel.isLongCurrency(
                        baseNativeBookingViewModel.propertyCurrencyCode
                    )
                ) {
                    apartmentRoomRate.second.bonusAmountRedeemed?.toDouble()?.toInt()
                } else apartmentRoomRate.second.bonusAmountRedeemed?.toDouble()
                // A new object is made on each pass, so nothing from an earlier room carries over.
                nativeBookingModifyReservations = NativeBookingModifyReservation()
                nativeBookingModifyReservations.apply {
                    // The old channel and the confirmation number come from the reservation being
                    // changed; every other field comes from the newly chosen rate, with "" in
                    // place of null.
                    oldRatePlanChannel = baseNativeBookingViewModel.modifyReservation?.ratePlanChannel
                    confirmationNumber =
                        baseNativeBookingViewModel.modifyReservation?.confirmationNo
                    ratePlanChannel = apartmentRoomRate.second.ratePlanChannel ?: ""
                    ratePlanCode = apartmentRoomRate.second.ratePlanCode ?: ""
                    roomTypeCode = apartmentRoomRate.first.apartmentType ?: ""
                    ratePlanPaymentType = apartmentRoomRate.second.ratePlanPaymentType ?: ""
                    ratePlanIdentifier = apartmentRoomRate.second.ratePlanIdentifier ?: ""
                    // With more than one room, this uses the room's maxOccupancy, or "0" when that
                    // is null or empty. Otherwise it uses the selected adult count. For example, 2
                    // rooms with maxOccupancy "4" give "4", and 1 room with 3 adults gives "3".
                    noOfAdults = if (baseNativeBookingViewModel.selectedNoOfRooms > 1)
                        if (apartmentRoomRate.first.maxOccupancy.isNullOrEmpty().not())
                            apartmentRoomRate.first.maxOccupancy.toString()
                        else
                            "0"
                    else baseNativeBookingViewModel.selectedNoOfAdults.toString()
                    ratePlanChannel = apartmentRoomRate.second.ratePlanChannel ?: ""
                    // Children are always sent as "0" here, unlike the initiate payload, which
                    // sends the selected count.
                    noOfChildren = "0"
                    ratePlanTemplate = apartmentRoomRate.second.ratePlanTemplate
                    totalStayRateBeforeTax = apartmentRoomRate.second.totalStayRate
                    totalTaxes = apartmentRoomRate.second.totalTax
                    voucherTaggedReservation = arrVoucherTaggedReservation
                    campaignName = apartmentRoomRate.second.campaignName
                    // The safe-call toString leaves this null when there are no points, rather
                    // than the text "null" that the initiate payload sends.
                    bonusPointsRedeemed =
                        apartmentRoomRate.second.displayBonusPointsRedeemed?.toDouble()?.toInt()?.toString()
                    bonusAmountRedeemed = amountValue.toString()
                    addOns = if (arrAddOns.isEmpty()) ArrayList() else arrAddOns
                }
            }
        }
    }

    /**
     * Combines displayCheckInDate with the first global property's check-in time and timezone. Any
     * failure, such as an empty globalProperties list or text that does not parse, is reported and
     * the current time is returned.
     */
    fun getCheckInDate(nativeBookingViewModel: NativeBookingViewModel): Date {
        var dateCheckIn: Date
        try {
            val time = nativeBookingViewModel.globalProperties[0].propertyDetails.timezone
                ?: "0"
            val checkInTime = nativeBookingViewModel.globalProperties[0].propertyDetails.checkInTime
                ?: "0"
            // Locale.ENGLISH keeps month names and AM/PM parsing independent of the device locale.
            // The parsed text has the form "dd MMM yyyy" + " 02:00 PM" + " +08:00".
            dateCheckIn = SimpleDateFormat("dd MMM yyyy hh:mm a XXX", Locale.ENGLISH)
                .parse(displayCheckInDate + " " + checkInTime + " " + time)
        } catch (ex: Exception) {
            CommonUtility.reportLog(ex, "GetCheckInDate")
            // Callers get the current moment instead of an exception, so a parse failure looks
            // like a valid date.
            dateCheckIn = Date()
        }

        return dateCheckIn
    }

    /**
     * Works the same way as getCheckInDate, using checkOutTime and displayCheckOutDate; a missing
     * timezone becomes "" here instead of "0".
     */
    fun getCheckOutDate(nativeBookingViewModel: NativeBookingViewModel): Date {
        var dateCheckOut: Date
        try {
            val time = nativeBookingViewModel.globalProperties[0].propertyDetails.timezone
                ?: ""
            val checkOutTime = nativeBookingViewModel.globalProperties[0].propertyDetails.checkOutTime
                ?: "0"
            dateCheckOut = SimpleDateFormat("dd MMM yyyy hh:mm a XXX", Locale.ENGLISH)
                .parse(displayCheckOutDate + " " + checkOutTime + " " + time)
        } catch (ex: Exception) {
            CommonUtility.reportLog(ex, "GetCheckInDate")
            dateCheckOut = Date()
        }
        return dateCheckOut
    }

    /**
     * Returns the forfeit warning only when a price distribution exists and the amount the user
     * wants to redeem differs from the server's original amount parsed as a Double. The comparison
     * is exact, so 10.0 matches "10.00" and 10.0 does not match "9.99". Returns "" otherwise.
     */
    fun handleBonusPointsForfeitedAmountError(nativeBookingViewModel: NativeBookingViewModel): String {
        if (priceDistributionResponse != null &&
            nativeBookingViewModel.apartmentInfoModel.totalBonusAmountToRedeem != priceDistributionResponse?.originalBonusRedeemAmount?.toDouble()
        ) {
            return ASRApplication.applicationContext().getString(
                R.string.NB_Summary_Payment_unused_Bonus_Point_Amount_will_be_forfeited_msg
            )
        }
        return ""
    }

    /**
     * Serializes the request, pads it, encrypts it and builds a JWT from the encrypted text. It
     * returns the LiveData from CprvRepository.registerNewUser for the caller to observe.
     */
    fun checkUserMobileNumberExist(mobileNumber: String):
            MutableLiveData<AsrResult> {
        val userExistInput = UserExistInputModel("checkUserExist", mobileNumber)
        val gson = Gson()
        val jsonString = gson.toJson(userExistInput)
        // Pad to a multiple of 16 bytes for the block cipher
        val paddedJson = jsonString.padEnd(
            jsonString.toByteArray(Charset.forName("UTF-8")).size + 16 - (jsonString.toByteArray(Charset.forName("UTF-8"))).size % 16,
            ' '
        )
        ASRLoger.writeLine(
            Log.INFO,
            "mobile exist result ",
            jsonString
        )
        // The padding adds 1 to 16 spaces, never zero: a 20-byte JSON grows to 32 and a 32-byte
        // JSON grows to 48. padEnd counts characters while the target is counted in bytes, so the
        // byte total lands on a multiple of 16 when the JSON is ASCII.
        val encryptedJson = EncryptionUtils().encode(paddedJson)
        // The token is computed over the encrypted text, so it has to be built after encode.
        val token = JwtToken().getToken(encryptedJson, "")
        return CprvRepository.registerNewUser(token, "asr_app_api", encryptedJson)
    }

    /**
     * Goes through the same steps as checkUserMobileNumberExist, with an email input model in
     * place of the mobile one.
     */
    fun checkUserEmailExist(emailId: String): MutableLiveData<AsrResult> {
        val userExistInput = UserEmailExistInputModel("checkUserExist", emailId)
        val gson = Gson()
        val jsonString = gson.toJson(userExistInput)
        // Pad to a multiple of 16 bytes for the block cipher
        val paddedJson = jsonString.padEnd(
            jsonString.toByteArray(Charset.forName("UTF-8")).size + 16 - (jsonString.toByteArray(Charset.forName("UTF-8"))).size % 16,
            ' '
        )
        ASRLoger.writeLine(
            Log.INFO,
            "email exist result ",
            jsonString
        )
        val encryptedJson = EncryptionUtils().encode(paddedJson)
        val token = JwtToken().getToken(encryptedJson, "")
        return CprvRepository.registerNewUser(token, "asr_app_api", encryptedJson)
    }

    /**
     * The JSON is used only to build the token; decoding its UTF-8 bytes gives back the same
     * string. The repository receives the memberData object itself, together with the token built
     * from the session token held in UserInfoSingleTon.info.
     */
    fun updateProfile(memberData: AccountDetailsInput): MutableLiveData<NetworkResult<JsonObject>> {
        val gson = Gson()
        val jsonString = gson.toJson(memberData)
        val odxToken =
            JwtToken().getOdxToken(
                String(jsonString.toByteArray(Charsets.UTF_8), Charsets.UTF_8),
                UserInfoSingleTon.info.token
            )
        return OdxRepository.updateProfile(odxToken, memberData)
    }

    /**
     * Matches error entries to rooms by position: entry i marks the i-th selected room. The error
     * list must therefore follow the order of displaySelectedRoomsList, and get(index) throws if
     * it has more entries than there are rooms.
     */
    fun roomErrorHandling(
        baseNativeBookingViewModel: NativeBookingViewModel,
        errCode: String
    ) {
        if (baseNativeBookingViewModel.paymentInfoViewModel.initiateReservationResponse?.errorDetail.isNullOrEmpty()
                .not()
        ) {
            baseNativeBookingViewModel.paymentInfoViewModel.initiateReservationResponse?.errorDetail?.forEachIndexed { index, errorDetail ->

                if (errCode == "374" && (errorDetail?.isAmountValid == false)) {
                    baseNativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList?.get(
                        index
                    )?.second?.roomErrorType =
                        Configurations.NativeBookingRoomErrorType.RoomRateUpdated
                    baseNativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList?.get(
                        index
                    )?.second?.bookingCancellationRoomErrorMsg =
                        ASRApplication.applicationContext()
                            .getString(R.string.NB_Summary_Payment_room_rate_has_been_updated)
                }

                // With code "371", a room is marked RoomNoLongerAvailable only when isAvailable is
                // false; under any other code neither branch changes a room.
                if (errCode == "371" && (errorDetail?.isAvailable == false)) {
                    baseNativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList?.get(
                        index
                    )?.second?.roomErrorType =
                        Configurations.NativeBookingRoomErrorType.RoomNoLongerAvailable
                    baseNativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList?.get(
                        index
                    )?.second?.bookingCancellationRoomErrorMsg =
                        ASRApplication.applicationContext()
                            .getString(R.string.NB_Summary_Payment_room_no_longer_available_please_remove_select_another_room)
                }
            }
        }
    }

    /**
     * Always replaces cardInformation. A saved card is copied field by field, and seriesCode also
     * receives the card number. An alternative payment type sets only cardCode and
     * otherPaymentOption and leaves the other fields at their defaults.
     */
    fun handleCardSelection(creditCard: CreditCard?, cardSupported: CardSupported? = null) {
        val cardInfo = CardInformation()
        if (cardSupported == null) {
            cardInfo.cardNumber = creditCard?.ccNumber.toString()
            cardInfo.expireDate = creditCard?.ccExpiryDate.toString()
            cardInfo.seriesCode = creditCard?.ccNumber.toString()
            cardInfo.cardHolderName = creditCard?.ccHolderName.toString()
            cardInfo.cardCode = creditCard?.ccType.toString()
            cardInfo.creditCardDisplayName =
                creditCard?.ccNumber.toString().substring(creditCard?.ccNumber?.length!! - 4)
            cardInfo.otherPaymentOption = false
            cardInfo.oPGToken = creditCard?.opgToken.toString()
            cardInfo.merchantID = creditCard?.merchantId.toString()
            cardInfo.isDefault = creditCard?.isDefault == true
        } else {
            cardInfo.cardCode = cardSupported.cardType.toString()
            cardInfo.otherPaymentOption = true
        }
        this.cardInformation = cardInfo
    }

    /**
     * Narrows lstSupportedCreditCards to the types the voucher or promo allows, ignoring case.
     * With no restriction, or when the restriction list is empty, the list is left unchanged.
     */
    fun processCardTypesAccordingToVoucherCCBinPromo(
        baseNativeBookingViewModel: NativeBookingViewModel
    ) {
        val cards = processCardListForCCbinPromoAndVoucher(baseNativeBookingViewModel)
            ?: return
        // The helper has already dropped entries with empty types, so this check is true exactly
        // when at least one restricted type remains.
        if (cards.any { it.cardType.isNullOrEmpty().not() }) { // is not null
            baseNativeBookingViewModel.lstSupportedCreditCards =
                baseNativeBookingViewModel.lstSupportedCreditCards.filter { creditCard ->
                    cards.any { card ->
                        creditCard.cardType.equals(card.cardType, ignoreCase = true)
                    }
                }.toCollection(ArrayList())
        }
    }

    /**
     * Disables every saved card and supported card type outside the allowed types, clears the
     * selection of those saved cards and attaches the not-applicable message. Cards inside the
     * allowed types are not re-enabled, so flags set by an earlier call stay in place.
     */
    fun processListedCreditCardCCBinPromo(
        baseNativeBookingViewModel: NativeBookingViewModel,
        context: Context
    ) {
        val cards = processCardListForCCbinPromoAndVoucher(baseNativeBookingViewModel)
            ?: return
        if (cards.any { it.cardType.isNullOrEmpty().not() }) { // is not null
            baseNativeBookingViewModel.creditCardList.filter { creditCard ->
                cards.none { card -> card.cardType.equals(creditCard.ccType, ignoreCase = true) }
            }.forEach { creditCard ->
                creditCard.apply {
                    isSelectedCard = false
                    enabled = false
                    errorMesage = context.getString(
                        R.string.NB_Payment_Method_promotion_code_not_applicable_msg
                    )
                }
            }
            baseNativeBookingViewModel.lstSupportedCreditCards.filter { creditCard ->
                cards.none { card ->
                    card.cardType.equals(creditCard.cardType, ignoreCase = true)
                }
            }.forEach { creditCard ->
                creditCard.apply {
                    enabled = false
                    errorMessage = context.getString(
                        R.string.NB_Payment_Method_promotion_code_not_applicable_msg
                    )
                }
            }
        }
    }

    /**
     * A non-empty voucher list takes priority. If there is none, the first search-result
     * property's list is used, but only when a promo code is applied; otherwise the result is
     * null. Entries with empty types are dropped, so a voucher list holding only empty types gives
     * an empty list and does not fall back to the promo list.
     */
    private fun processCardListForCCbinPromoAndVoucher(
        baseNativeBookingViewModel: NativeBookingViewModel
    ): List<CcbinsupportedCard>? {
        val voucherCards = baseNativeBookingViewModel.voucherInfoModel?.selectedVoucher
            ?.multiCCBinSupportedCard?.let {
                if (it.size > 0) it else null
            }
        if (voucherCards != null) return voucherCards.filter { it.cardType.isNullOrEmpty().not() }
        if (baseNativeBookingViewModel.isPromoCodeApplied) {
            val promoCards = baseNativeBookingViewModel.apartmentInfoModel.bookingSearchResultResponse
                ?.propertyList?.get(0)?.multiCCBinSupportedCard
            if (promoCards != null) {
                return promoCards.filter { it.cardType.isNullOrEmpty().not() }
            }
        }
        return null
    }

    /**
     * Marks as selected the first saved card whose number, holder and merchant match
     * cardInformation, and returns at once. It does not clear the selection flag on other cards.
     */
    private fun manageSavedCardDefaultSelection(baseNativeBookingViewModel: NativeBookingViewModel) {
        val cards = processCardListForCCbinPromoAndVoucher(baseNativeBookingViewModel)
            ?: return
        if (cards.any { it.cardType.isNullOrEmpty().not() }) { // is not null
            baseNativeBookingViewModel.creditCardList.forEach { card ->
                if (card.ccNumber == cardInformation?.cardNumber &&
                    card.ccHolderName == cardInformation?.cardHolderName &&
                    card.merchantId == cardInformation?.merchantID
                ) {
                    card.isSelectedCard = true
                    return
                }
            }
        }
    }

    /**
     * Selects the first saved card whose type is supported by the applied voucher or promo code
     */
    fun manageSavedCardSelectionForCCBin(
        baseNativeBookingViewModel: NativeBookingViewModel
    ): Boolean {
        // Returns false without touching cardInformation when neither a voucher nor a promo
        // restriction applies.
        val cards = processCardListForCCbinPromoAndVoucher(baseNativeBookingViewModel)
            ?: return false
        if (cards.any { it.cardType.isNullOrEmpty().not() }) { // is not null
            // Cleared first, so when creditCardList is empty the method returns false and leaves
            // cardInformation null.
            cardInformation = null
            baseNativeBookingViewModel.creditCardList.forEach { card ->
                val supportedCard = cards.firstOrNull { it.cardType.equals(card.ccType, true) }
                // Reset to an empty object on each pass, so when no saved card matches,
                // cardInformation ends as a blank CardInformation rather than null.
                cardInformation = CardInformation()
                if (supportedCard != null) {
                    cardInformation = CardInformation().apply {
                        cardNumber = card.ccNumber
                        expireDate = card.ccExpiryDate
                        seriesCode = card.ccNumber
                        cardHolderName = card.ccHolderName
                        cardCode = card.ccType
                        creditCardDisplayName =
                            card.ccNumber.substring(card.ccNumber.length - 4)
                        otherPaymentOption = false
                        oPGToken = card.opgToken
                        merchantID = card.merchantId
                        isDefault = card.isDefault
                    }
                    // Must run after cardInformation is assigned, because it looks for the saved
                    // card that matches those fields.
                    manageSavedCardDefaultSelection(baseNativeBookingViewModel)
                    return true
                }
            }
        }
        return false
    }
}
