/*
 * Holds the data sent to change a reservation, in the same Gson-annotated mutable form as the
 * initiate request but with a single reservation rather than a list. Every field here is nullable,
 * so anything a caller leaves unset stays null. It has no join, offer, registration, platform,
 * version or search-criteria fields.
 */
package com.norrotor.asr.business.booking.summaryPayment

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.business.booking.search.BaseBookingModelRequest
import com.norrotor.asr.business.booking.reservation.NativeBookingModifyReservation

class ModifyReservationInputRequest : BaseBookingModelRequest() {


    @SerializedName("propertyCode")
    var propertyCode: String? = null

    @SerializedName("checkinDate")
    var checkinDate: String? = null

    @SerializedName("checkoutDate")
    var checkoutDate: String? = null

    @SerializedName("corporateCode")
    var corporateCode: String? = null

    @SerializedName("noOfRooms")
    var noOfRooms: String? = null

    @SerializedName("comments")
    var comments: String? = null

    @SerializedName("payerId")
    var payerId: String? = null

    @SerializedName("payerEmail")
    var payerEmail: String? = null

    @SerializedName("cardDetails")
    var cardDetails: String? = null

    @SerializedName("cardInformation")
    var cardInformation: CardInformation? = null

    /**
     * Only one NativeBookingModifyReservation is carried, in place of the list used when
     * initiating.
     */
    @SerializedName("reservation")
    var reservation: NativeBookingModifyReservation? = null

    @SerializedName("currency")
    var currency: String? = null

    @SerializedName("promotionCode")
    var promotionCode: String? = null

    @SerializedName("cartId")
    var cartId: String? = null

    @SerializedName("paymentChannel")
    var paymentChannel: String? = null

    /**
     * This is nullable here, while the initiate request defaults it to 0.0, so an unset value
     * stays null rather than becoming zero; dollarPerPoint matches.
     */
    @SerializedName("redeemCurrencyConversionRate")
    var redeemCurrencyConversionRate: Double? = null

    @SerializedName("totalAmountRedeemed")
    var totalAmountRedeemed: String? = null

    @SerializedName("totalPointsRedeemed")
    var totalPointsRedeemed: String? = null

    @SerializedName("dollarPerPoint")
    var dollarPerPoint: Double? = null

    @SerializedName("voucherCode")
    var voucherCode: String? = null

    @SerializedName("voucherProgrammeCode")
    var voucherProgrammeCode: String? = null

    @SerializedName("voucherAmount")
    var voucherAmount: String? = null

    /**
     * This is a Double here but an Int under the same key in the initiate request, so copying it
     * between the two needs a conversion.
     */
    @SerializedName("voucherMinSpend")
    var voucherMinSpend: Double? = null

    @SerializedName("vocherType")
    var vocherType: String? = null

    @SerializedName("voucherTitle")
    var voucherTitle: String? = null


    @SerializedName("guestInformation")
    var guestInformation: ArrayList<GuestInformation>? = null

    @SerializedName("orderId")
    var orderId: String? = null
}
