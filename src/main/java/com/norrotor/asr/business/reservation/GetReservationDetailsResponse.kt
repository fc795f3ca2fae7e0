/*
 * Models a reservation-details JSON reply as nested Kotlin data classes that Gson fills by
 * reflection, keyed by each @SerializedName. The tree runs from the response to its reservations,
 * and then to guests, guest counts and charges. The charges summary splits into lists of charge
 * lines, two folio breakdowns and a totals block. Every class implements Serializable, so a parsed
 * tree can also go through Java serialization. Fields marked @Transient are skipped by both Gson,
 * through its default exclusion of transient fields, and Java serialization. Most numbers, dates
 * and amounts stay strings for callers to parse or format.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.configs.app.AsrConfig
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor and Gson
 * builds through it. A missing key therefore keeps its default, such as an empty string or empty
 * list, while a key sent as JSON null still sets the field to null.
 */
data class GetReservationDetailsResponse(
    @SerializedName("messageId") val messageId: String? = "",
    @SerializedName("memberId") val memberId: String? = "",
    @SerializedName("reservations") val reservations: List<Reservation>? = listOf()
) : Serializable {

    data class Reservation(
        @SerializedName("confirmationNumber") val confirmationNumber: String? = "",
        @SerializedName("channelConnectNumber") val channelConnectNumber: String? = "",
        @SerializedName("thirdPartyConfirmationNumber") val thirdPartyConfirmationNumber: String? = "",
        @SerializedName("pmsResId") val pmsResId: String? = "",
        @SerializedName("masterResId") val masterResId: String? = "",
        @SerializedName("accountId") val accountId: String? = "",
        @SerializedName("propertyCode") val propertyCode: String? = "",
        @SerializedName("propertyConfigVersion") val propertyConfigVersion: Double? = 0.0,
        @SerializedName("propertyName") var propertyName: String? = "",
        @SerializedName("apartmentType") val apartmentType: String? = "",
        @SerializedName("apartmentName") var apartmentName: String? = "",
        @SerializedName("apartmentMaxOccupants") val apartmentMaxOccupants: String? = "",
        @SerializedName("roomTypeId") val roomTypeId: String? = "",
        @SerializedName("roomType") val roomType: String? = "",
        @SerializedName("roomId") val roomId: String? = "",
        @SerializedName("roomStatus") val roomStatus: String? = "",
        @SerializedName("roomNumber") val roomNumber: String? = "",
        @SerializedName("mobileKeyRoomNumber") val mobileKeyRoomNumber: String? = "",
        @SerializedName("mobileKeyVendor") val mobileKeyVendor: String? = "",
        @SerializedName("goGreenEnabled") val goGreenEnabled: Boolean? = false,
        @SerializedName("goGreenParticipation") val goGreenParticipation: Boolean? = false,
        @SerializedName("voucherRedeemable") val voucherRedeemable: Boolean? = false,
        @SerializedName("cancellationNumber") val cancellationNumber: String? = "",
        @SerializedName("checkinDate") val checkinDate: String? = "",
        @SerializedName("checkoutDate") val checkoutDate: String? = "",
        @SerializedName("noOfNights") val noOfNights: String? = "",
        @SerializedName("reservationStatus") val reservationStatus: String? = "",
        @SerializedName("registerationFormUploaded") val registerationFormUploaded: Boolean? = false,
        @SerializedName("healthDeclarationFormUploaded") val healthDeclarationFormUploaded: Boolean? = false,
        @SerializedName("memberType") val memberType: String? = "",
        @SerializedName("pmsMemberID") val pmsMemberID: String? = "",
        @SerializedName("guests") val guests: List<Guests> = arrayListOf(),
        @SerializedName("guestCounts") val guestCounts: GuestCounts? = GuestCounts(),
        @SerializedName("lastModified") val lastModified: String? = "",
        @SerializedName("rateCode") val rateCode: String? = "",
        @SerializedName("rateCodeId") val rateCodeId: Int? = 0,
        @SerializedName("currency") val currency: String? = "",
        @SerializedName("pointsRedeemed") var pointsRedeemed: String? = "",
        @SerializedName("amountRedeemed") var amountRedeemed: String? = "",
        @SerializedName("baseEarnedPoints") var baseEarnedPoints: String? = "",
        @SerializedName("bonusEarnedPoints") var bonusEarnedPoints: String? = "",
        @SerializedName("earnedPoints") var earnedPoints: String? = "",
        @SerializedName("estimatedPoints") var estimatedPoints: String? = "",
        @SerializedName("voucherAmount") var voucherAmount: String? = "",
        @SerializedName("isPointsRedeemable") val isPointsRedeemable: Boolean? = false,
        @SerializedName("longStay") val longStay: Boolean? = false,
        @SerializedName("reservationCharges") val reservationCharges: ReservationCharges? = ReservationCharges(),
        var reservationAccomCharge: String? = null,
        var reservationTax: String? = null,
        var reservationTotalCharge: String? = null,
        var reservationOtherCharge: String? = null,
        var isselected: Boolean? = false,
        @Transient
        var dateRangeDisplay: String? = null,
        @Transient
        var reservationAmountPaid: String? = null,
        @Transient
        var reservationAmountPaidPrefCurrency: String? = null,
        @Transient
        var reservationAmountDuePrefCurrency: String? = null,
        @Transient
        var firstName: String? = null,
        @Transient
        var lastName: String? = null,
        @Transient
        var reservationPreferedCurrencyTotal: String? = null
    ) : Serializable {

        // firstName is the only non-nullable property here. countryName is typed Any, so Gson
        // stores whatever the JSON holds there, such as a String for a plain value or a map for an
        // object. Callers must check its type before using it.
        data class Guest(
            @SerializedName("salutation") val salutation: String? = "",
            @SerializedName("firstName") val firstName: String = "",
            @SerializedName("lastName") val lastName: String? = "",
            @SerializedName("email") val email: String? = "",
            @SerializedName("isPrimary") val isPrimary: Boolean? = false,
            @SerializedName("memberType") val memberType: String? = "",
            @SerializedName("pmsMemberID") val pmsMemberID: String? = "",
            @SerializedName("addressLine1") val addressLine1: String? = "",
            @SerializedName("addressLine2") val addressLine2: String? = "",
            @SerializedName("addressLine3") val addressLine3: String? = "",
            @SerializedName("cityName") val cityName: String? = "",
            @SerializedName("postalCode") val postalCode: String? = "",
            @SerializedName("stateProv") val stateProv: String? = "",
            @SerializedName("countryName") val countryName: Any? = Any(),
            @SerializedName("mobileNumber") val mobileNumber: String? = "",
            @SerializedName("telephoneNumber") val telephoneNumber: String? = "",
            @SerializedName("guestMemberId") val guestMemberId: String? = ""
        ) : Serializable

        // Counts arrive as strings, so adults "2" and child "1" must be parsed before they sum to
        // 3. An absent key stays an empty string, which a plain toInt call rejects with a
        // NumberFormatException.
        data class GuestCounts(
            @SerializedName("adults") val adults: String? = "",
            @SerializedName("child") val child: String? = "",
            @SerializedName("infant") val infant: String? = ""
        ) : Serializable

        // Wraps a single chargesSummary object. When the key is absent, the default builds an
        // empty ChargesSummary, so walking down to its lists or totals reaches empty values rather
        // than null. An explicit JSON null still yields null.
        data class ReservationCharges(
            @SerializedName("chargesSummary") val chargesSummary: ChargesSummary? = ChargesSummary()
        ) : Serializable {

            /**
             * Holds the accommodation and other charge lines, the folio and bill-to breakdowns and
             * the totals. Its properties are var, so a list or block can be replaced on an already
             * parsed object without rebuilding the tree.
             */
            data class ChargesSummary(
                @SerializedName("accommodationChargeSummary") var accommodationChargeSummary: List<ChargeSummary>? = listOf(),
                @SerializedName("otherChargeSummary") var otherChargeSummary: List<ChargeSummary>? = listOf(),
                @SerializedName("folioSummary") var folioSummary: FolioSummary? = FolioSummary(),
                @SerializedName("folioBillToSummary") var folioBillToSummary: FolioBillToSummary? = FolioBillToSummary(),
                @SerializedName("totalCharges") var totalCharges: TotalCharges? = TotalCharges()
            ) : Serializable {

                /**
                 * chargeDisplayDate is worked out from date each time it is read, and Gson never
                 * reads or writes it. totalAmount is transient, so Java deserialization leaves it
                 * null.
                 */
                data class ChargeSummary(
                    @SerializedName("amount") val amount: String? = "",
                    @SerializedName("description") val description: String? = "",
                    @SerializedName("date") val date: String? = "",
                    @SerializedName("accountType") val accountType: String? = "",
                    @SerializedName("chargeTo") val chargeTo: String? = "",
                    @Transient
                    var totalAmount: String? = ""
                ) : Serializable {
                    // The charge date formatted for display
                    val chargeDisplayDate: String? get() = CommonUtility.GetFormattedDate(date, AsrConfig.accountActivityDateConversionFormat)
                }

                /**
                 * Has the same six keys as FolioSummary but is a separate type, so one cannot be
                 * assigned where the other is expected even though the JSON shape matches.
                 */
                data class FolioBillToSummary(
                    @SerializedName("accomm") val accomm: String? = "",
                    @SerializedName("extras") val extras: String? = "",
                    @SerializedName("gas") val gas: String? = "",
                    @SerializedName("pabx") val pabx: String? = "",
                    @SerializedName("electricity") val electricity: String? = "",
                    @SerializedName("water") val water: String? = ""
                ) : Serializable

                /**
                 * Each of the six breakdown amounts is the string exactly as sent. An absent key
                 * reads as an empty string, not as zero.
                 */
                data class FolioSummary(
                    @SerializedName("accomm") val accomm: String? = "",
                    @SerializedName("extras") val extras: String? = "",
                    @SerializedName("gas") val gas: String? = "",
                    @SerializedName("pabx") val pabx: String? = "",
                    @SerializedName("electricity") val electricity: String? = "",
                    @SerializedName("water") val water: String? = ""
                ) : Serializable

                /**
                 * Unlike ChargesSummary, every property here is val, so the totals stay as parsed.
                 * Paid, due and total figures come both plain and in the preferred currency, such
                 * as amountPaid beside amountPaidPrefCurrency, and all of them stay strings.
                 */
                data class TotalCharges(
                    @SerializedName("accomm") val accomm: Accomm? = Accomm(),
                    @SerializedName("otherCharges") val otherCharges: OtherCharges? = OtherCharges(),
                    @SerializedName("tax") val tax: Tax? = Tax(),
                    @SerializedName("total") val total: String? = "",
                    @SerializedName("amountPaid") val amountPaid: String? = "",
                    @SerializedName("amountDue") val amountDue: String? = "",
                    @SerializedName("amountPaidPrefCurrency") val amountPaidPrefCurrency: String? = "",
                    @SerializedName("amountDuePrefCurrency") val amountDuePrefCurrency: String? = "",
                    @SerializedName("totalAmountPrefCurrency") val totalAmountPrefCurrency: String? = ""
                ) : Serializable {

                    /**
                     * Pairs the accommodation amount with its chargeTo value, the same two-field
                     * shape as OtherCharges and Tax.
                     */
                    data class Accomm(
                        @SerializedName("accommAmount") val accommAmount: String? = "",
                        @SerializedName("accommChargeTo") val accommChargeTo: String? = ""
                    ) : Serializable

                    /**
                     * Uses the same amount-and-chargeTo pair as Accomm, under keys prefixed with
                     * otherCharges.
                     */
                    data class OtherCharges(
                        @SerializedName("otherChargesAmount") val otherChargesAmount: String? = "",
                        @SerializedName("otherChargesChargeTo") val otherChargesChargeTo: String? = ""
                    ) : Serializable

                    /**
                     * Holds the tax amount and its chargeTo value. Like its sibling classes, both
                     * default to empty strings when the keys are missing.
                     */
                    data class Tax(
                        @SerializedName("taxAmount") val taxAmount: String? = "",
                        @SerializedName("taxChargeTo") val taxChargeTo: String? = ""
                    ) : Serializable
                }
            }
        }
    }
}
