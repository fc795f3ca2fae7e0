/*
 * Holds the Gson-mapped reply for a reservation charges request: account-level amounts, points and
 * conversion rates sit on the outer class, and each entry in reservations carries its own stay
 * details, vouchers and charge summary. The charge line items reuse nested types from
 * GetReservationDetailsResponse, so both responses parse charges into one shape. Every parameter
 * has a default, so Kotlin emits a no-argument constructor and Gson fills keys missing from the
 * JSON with these defaults, while an explicit JSON null still lands in nullable fields. All
 * classes implement Serializable, so a parsed reply can be Java-serialized as a whole.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.configs.utils.Utility
import java.io.Serializable

/**
 * Amounts, rates and point totals are kept as the raw strings from the JSON, so any arithmetic
 * needs parsing by the caller and must handle null or "" inputs.
 */
data class GetReservationChargesResponse(
    @SerializedName("messageId") val messageId: String? = "",
    @SerializedName("memberId") val memberId: String? = "",
    @SerializedName("currency") val currency: String? = "",
    @SerializedName("dollarPerPoint") val dollarPerPoint: String? = "",
    @SerializedName("totalAvailablePoints") val totalAvailablePoints: String? = "",
    @SerializedName("totalReedemablePoints") val totalReedemablePoints: String? = "",
    @SerializedName("redeemCurrencyConversionRate") val redeemCurrencyConversionRate: String? = "",
    @SerializedName("total") val total: String? = "",
    @SerializedName("amountDue") val amountDue: String? = "",
    @SerializedName("prefCurrencyConversionRate") val prefCurrencyConversionRate: String? = "",
    @SerializedName("amountPaid") val amountPaid: String? = "",
    @SerializedName("voucherRedeemable") val voucherRedeemable: Boolean = false,
    @SerializedName("amountPaidPrefCurrency") val amountPaidPrefCurrency: String? = "",
    @SerializedName("amountDuePrefCurrency") val amountDuePrefCurrency: String? = "",
    @SerializedName("totalAmountPrefCurrency") val totalAmountPrefCurrency: String? = "",
    @SerializedName("reservations") val reservations: List<Reservation> = listOf(),
    @SerializedName("modificationAllowed") val modificationAllowed: Boolean = false,
) : Serializable {
    /**
     * apartmentName and its zh/ja variants are var and can be reassigned after parsing; the
     * variants default to null rather than "". apartmentNameWithLanguage has a getter but no
     * backing field, so Gson neither reads nor writes it. Tracing it: a preference of "ZH"
     * lowercases to "zh", and an apartmentNameZh of "" is rejected by takeUnless, so the getter
     * returns apartmentName. Any language other than zh or ja returns apartmentName directly.
     */
    data class Reservation(
        @SerializedName("confirmationNumber") val confirmationNumber: String? = "",
        @SerializedName("thirdPartyConfirmationNumber") val thirdPartyConfirmationNumber: String? = "",
        @SerializedName("pmsResId") val pmsResId: String? = "",
        @SerializedName("masterResId") val masterResId: String? = "",
        @SerializedName("propertyCode") val propertyCode: String? = "",
        @SerializedName("propertyConfigVersion") val propertyConfigVersion: String? = "",
        @SerializedName("propertyName") val propertyName: String? = "",
        @SerializedName("apartmentType") val apartmentType: String? = "",
        @SerializedName("apartmentName") var apartmentName: String? = "",
        @SerializedName("apartmentMaxOccupants") val apartmentMaxOccupants: String? = "",
        @SerializedName("roomTypeId") val roomTypeId: String? = "",
        @SerializedName("roomId") val roomId: String? = "",
        @SerializedName("roomNumber") val roomNumber: String? = "",
        @SerializedName("voucherRedeemable") val voucherRedeemable: Boolean? = false,
        @SerializedName("reservationType") val reservationType: String? = "",
        @SerializedName("ccBinUsed") val ccBinUsed: Boolean? = false,
        @SerializedName("webCheckinNonRdpStatus") val webCheckinNonRdpStatus: Boolean? = false,
        @SerializedName("promoCode") val promoCode: String? = "",
        @SerializedName("mobileKeyRoomNumber") val mobileKeyRoomNumber: String? = "",
        @SerializedName("checkinDate") val checkinDate: String? = "",
        @SerializedName("checkoutDate") val checkoutDate: String? = "",
        @SerializedName("noOfNights") val noOfNights: String? = "",
        @SerializedName("reservationStatus") val reservationStatus: String? = "",
        @SerializedName("isPointsRedeemable") val isPointsRedeemable: Boolean = false,
        @SerializedName("apartmentName_zh") var apartmentNameZh: String? = null,
        @SerializedName("apartmentName_ja") var apartmentNameJa: String? = null,
        @SerializedName("currency") val currency: String? = "",
        @SerializedName("reservationCharges") val reservationCharges: ReservationCharges? = ReservationCharges(),
        @SerializedName("voucherList") val voucherList: List<ReservationVoucher?>? = null
    ) : Serializable {
        // Both flags are var and default to false, so a voucher missing from the JSON starts
        // unchecked and disabled and can be toggled on the parsed object later.
        data class ReservationVoucher(
            @SerializedName("isChecked") var isChecked: Boolean = false,
            @SerializedName("isEnabled") var isEnabled: Boolean = false
        ) : Serializable

        // The default builds an empty ChargesSummary, so a reservation without a
        // reservationCharges key still has a summary to read. A JSON null here still sets the
        // field to null.
        data class ReservationCharges(
            @SerializedName("chargesSummary") val chargesSummary: ChargesSummary? = ChargesSummary()
        ) : Serializable {
            /**
             * The defaults call the no-argument constructors of FolioSummary and TotalCharges, so
             * those nested GetReservationDetailsResponse types must stay constructible without
             * arguments. When a key is absent, the lists default to empty rather than null.
             */
            data class ChargesSummary(
                @SerializedName("accommodationChargeSummary") val accommodationChargeSummary: List<GetReservationDetailsResponse.Reservation.ReservationCharges.ChargesSummary.ChargeSummary>? = listOf(),
                @SerializedName("otherChargeSummary") val otherChargeSummary: List<GetReservationDetailsResponse.Reservation.ReservationCharges.ChargesSummary.ChargeSummary>? = listOf(),
                @SerializedName("folioSummary") val folioSummary: GetReservationDetailsResponse.Reservation.ReservationCharges.ChargesSummary.FolioSummary? = GetReservationDetailsResponse.Reservation.ReservationCharges.ChargesSummary.FolioSummary(),
                @SerializedName("folioBillToSummary") val folioBillToSummary: List<GetReservationDetailsResponse.Reservation.ReservationCharges.ChargesSummary.FolioBillToSummary>? = listOf(),
                @SerializedName("totalCharges") val totalCharges: GetReservationDetailsResponse.Reservation.ReservationCharges.ChargesSummary.TotalCharges? = GetReservationDetailsResponse.Reservation.ReservationCharges.ChargesSummary.TotalCharges()
            ) : Serializable
        }


        // Localized apartment name for the user's language, falling back to the default name when missing.
        val apartmentNameWithLanguage: String? get() =
            when (Utility.getUserPreferenceLanguage().lowercase()) {
                "zh" -> apartmentNameZh.takeUnless { it.isNullOrEmpty() } ?: apartmentName
                "ja" -> apartmentNameJa.takeUnless { it.isNullOrEmpty() } ?: apartmentName
                else -> apartmentName
            }
    }
}
