/*
 * Holds the data sent to start a new reservation as a mutable object whose keys Gson takes from
 * the @SerializedName strings. A caller creates it, sets the fields it needs and passes it on,
 * along with whatever BaseBookingModelRequest adds. Nullable fields start as null, while the
 * Boolean and Double fields start at false and 0.0, so they always hold a value.
 */
package com.norrotor.asr.business.booking.summaryPayment

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.business.booking.search.BaseBookingModelRequest
import com.norrotor.asr.business.booking.reservation.NativeBookingInitiateReservation
import com.norrotor.asr.configs.utils.Utility

class InitiateReservationRequest : BaseBookingModelRequest() {

    @SerializedName("propertyCode")
    var propertyCode: String? = null

    @SerializedName("checkinDate")
    var checkinDate: String? = null

    @SerializedName("checkoutDate")
    var checkoutDate: String? = null

    @SerializedName("corporateCode")
    var corporateCode: String? = null

    /**
     * The room count is a String, unlike the Int search-criteria counts below, so a numeric count
     * must be converted before it is assigned.
     */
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

    /**
     * Structured card data is a separate key from the plain-string cardDetails above, and either
     * one can be left null.
     */
    @SerializedName("cardInformation")
    var cardInformation: CardInformation? = null

    @SerializedName("joinAndBook")
    var joinAndBook: Boolean = false

    @SerializedName("offerBooking")
    var offerBooking: Boolean = false

    /**
     * A list lets one request carry several reservations, where the modify request carries a
     * single one.
     */
    @SerializedName("reservations")
    var reservations: List<NativeBookingInitiateReservation>? = null

    @SerializedName("currency")
    var currency: String? = null

    @SerializedName("promotionCode")
    var promotionCode: String? = null

    @SerializedName("cartId")
    var cartId: String? = null

    @SerializedName("registrationData")
    var registrationData: String? = null

    @SerializedName("paymentChannel")
    var paymentChannel: String? = null

    /**
     * Being non-null with a 0.0 default, this is written even when nothing is redeemed, and
     * dollarPerPoint behaves the same way.
     */
    @SerializedName("redeemCurrencyConversionRate")
    var redeemCurrencyConversionRate: Double = 0.0

    @SerializedName("totalAmountRedeemed")
    var totalAmountRedeemed: String? = null

    @SerializedName("totalPointsRedeemed")
    var totalPointsRedeemed: String? = null

    @SerializedName("dollarPerPoint")
    var dollarPerPoint: Double = 0.0

    @SerializedName("voucherCode")
    var voucherCode: String? = null

    @SerializedName("voucherProgrammeCode")
    var voucherProgrammeCode: String? = null

    @SerializedName("voucherAmount")
    var voucherAmount: String? = null

    @SerializedName("voucherMinSpend")
    var voucherMinSpend: Int? = null

    @SerializedName("vocherType")
    var vocherType: String? = null

    @SerializedName("voucherTitle")
    var voucherTitle: String? = null

    var platform: String = Utility.getPlatformName()

    var version: String = Utility.getVersionName()

    @SerializedName("searchCriteriaNumberOfAdults")
    var searchCriteriaNumberOfAdults: Int? = null

    @SerializedName("searchCriteriaNumberOfChildren")
    var searchCriteriaNumberOfChildren: Int? = null

    @SerializedName("searchCriteriaNumberOfApartment")
    var searchCriteriaNumberOfApartment: Int? = null

    @SerializedName("guestInformation")
    var guestInformation: ArrayList<GuestInformation>? = null

    @SerializedName("orderId")
    var orderId: String? = null
}
