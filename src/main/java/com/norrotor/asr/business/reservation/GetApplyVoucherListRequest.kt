/*
 * Defines the JSON request body for a voucher lookup: member and property, stay dates, guest and
 * room counts, amounts, currencies and the reservations involved. Gson maps each property to the
 * key in its @SerializedName. Every property is nullable and has a default, so Kotlin also
 * generates a no-argument constructor; Gson deserialization then keeps these defaults for absent
 * keys. An explicit JSON null still yields null.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implementing Serializable lets a request pass through Java object serialization. Every object it
 * holds must also be serializable, which is why the nested ReservationID implements it too.
 */
data class GetApplyVoucherListRequest(
    @SerializedName("messageId")
    val messageId: String? = "",
    @SerializedName("memberId")
    val memberId: String? = "",
    @SerializedName("propertyCode")
    val propertyCode: String? = "",
    @SerializedName("language")
    val language: String? = "",
    @SerializedName("currency")
    val currency: String? = "",
    @SerializedName("totalReservationAmount")
    val totalReservationAmount: Double? = 0.0,
    @SerializedName("amountDue")
    val amountDue: Double? = 0.0,
    @SerializedName("noOfReservations")
    val noOfReservations: Int? = 0,
    @SerializedName("redeemJourney")
    val redeemJourney: Boolean? = false,
    @SerializedName("voucherCode")
    val voucherCode: String? = "",
    @SerializedName("prefCurrency")
    val prefCurrency: String? = "",
    @SerializedName("checkinDate")
    val checkinDate: String? = "",
    @SerializedName("checkoutDate")
    val checkoutDate: String? = "",
    @SerializedName("transactionType")
    val transactionType: String? = "",
    @SerializedName("bookingJourney")
    val bookingJourney: Boolean? = false,
    @SerializedName("noOfRooms")
    val noOfRooms: Int? = 0,
    @SerializedName("noOfadults")
    val noOfadults: Int? = 0,
    @SerializedName("noOfchildren")
    val noOfchildren: Int? = 0,
    @SerializedName("promotionCode")
    val promotionCode: String? = "",
    @SerializedName("reservationIDs")
    val reservationIDs: List<ReservationID>? = listOf()
) : Serializable {
    /**
     * Amounts here are strings, unlike the Double totals above. ratePlanTemplate is typed Any? and
     * defaults to an empty HashMap; Java serialization throws if it holds a value that is not
     * Serializable.
     */
    data class ReservationID(
        @SerializedName("pmsId")
        val pmsId: String? = "",
        @SerializedName("confirmationNumber")
        val confirmationNumber: String? = "",
        @SerializedName("accomm")
        val accomm: String? = "",
        @SerializedName("taxes")
        val taxes: String? = "",
        @SerializedName("addons")
        val addons: String? = "",
        @SerializedName("ratePlanTemplate")
        val ratePlanTemplate: Any? = HashMap<String, Any>(),
        @SerializedName("ratePlanIdentifier")
        val ratePlanIdentifier: String? = ""
    ) : Serializable
}
