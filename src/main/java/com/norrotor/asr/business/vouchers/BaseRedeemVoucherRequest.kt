/*
 * Gson-serialized request body that voucher requests share, with each property written under the
 * JSON key in its SerializedName annotation. The class is open, so subclasses such as
 * LinkVoucherRequest inherit every field. Numeric and boolean fields default to zero or false,
 * while the lateinit strings and list must be assigned before Kotlin code reads them.
 */
package com.norrotor.asr.business.vouchers

import com.google.gson.annotations.SerializedName

open class BaseRedeemVoucherRequest {
    @SerializedName("amountDue")
    var amountDue: Double = 0.toDouble()

    @SerializedName("bookingJourney")
    var bookingJourney: Boolean = false

    @SerializedName("checkinDate")
    lateinit var checkinDate: String

    @SerializedName("checkoutDate")
    lateinit var checkoutDate: String

    @SerializedName("currency")
    lateinit var currency: String

    @SerializedName("language")
    lateinit var language: String

    @SerializedName("memberId")
    lateinit var memberId: String

    @SerializedName("messageId")
    lateinit var messageId: String

    @SerializedName("noOfReservations")
    var noOfReservations: Int = 0

    @SerializedName("noOfRooms")
    var noOfRooms: Int = 0

    @SerializedName("noOfadults")
    var noOfadults: Int = 0

    @SerializedName("prefCurrency")
    lateinit var prefCurrency: String

    @SerializedName("promotionCode")
    lateinit var promotionCode: String

    @SerializedName("propertyCode")
    lateinit var propertyCode: String

    @SerializedName("redeemJourney")
    var redeemJourney: Boolean = false

    /**
     * Gson omits null fields by default, so an unassigned lateinit here is simply left out of the
     * JSON.
     */
    @SerializedName("reservationIDs")
    lateinit var reservationIDs: ArrayList<ReservationIDs>

    @SerializedName("token")
    lateinit var token: String

    @SerializedName("totalReservationAmount")
    var totalReservationAmount: Double = 0.toDouble()

    @SerializedName("transactionType")
    lateinit var transactionType: String

    @SerializedName("voucherCode")
    lateinit var voucherCode: String
}
