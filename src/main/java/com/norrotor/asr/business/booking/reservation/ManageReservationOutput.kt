/*
 * Holds one reservation's details as read from or written to JSON by Gson, keyed by the names in
 * each @SerializedName, and is Serializable so it can be passed in serialized form. Nearly every
 * field is nullable and starts as null, so absent keys stay null; the Boolean flags start false
 * and guaranteePolicy starts empty. Nested objects for options, card data, vouchers and add-ons
 * are parsed into their own types. One display list and one combined policy text sit on top of the
 * parsed data.
 */
package com.norrotor.asr.business.booking.reservation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Has an implicit no-argument constructor, so Gson runs the field initializers and keys missing
 * from the JSON keep the defaults below.
 */
class ManageReservationOutput : Serializable {
    @SerializedName("firstName")
    var firstName: String? = null

    @SerializedName("lastName")
    var lastName: String? = null

    @SerializedName("memberId")
    var memberId: String? = null

    @SerializedName("reservationType")
    var reservationType: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("propertyCode")
    var propertyCode: String? = null

    @SerializedName("roomNumber")
    var roomNumber: String? = null

    @SerializedName("checkInDate")
    var checkInDate: String? = null

    @SerializedName("checkOutDate")
    var checkOutDate: String? = null

    @SerializedName("confirmationNo")
    var confirmationNo: String? = null

    @SerializedName("noOfAdults")
    var noOfAdults: String? = null

    @SerializedName("noOfChildren")
    var noOfChildren: String? = null

    /**
     * Amounts are typed unevenly: this and several other totals parse as Double, while totalTax,
     * totalStayRate and the PrefCurr totals for booking, tax and stay rate parse as String.
     */
    @SerializedName("totalBookingAmount")
    var totalBookingAmount: Double? = null

    @SerializedName("totalTax")
    var totalTax: String? = null

    @SerializedName("currency")
    var currency: String? = null

    @SerializedName("itineraryNumber")
    var itineraryNumber: String? = null

    @SerializedName("resGuestId")
    var resGuestId: String? = null

    /**
     * Both flags default to false, so a response without them reports the reservation as neither
     * cancellable nor modifiable.
     */
    @SerializedName("isCancellable")
    var isCancellable: Boolean = false

    @SerializedName("isModifiable")
    var isModifiable: Boolean = false

    @SerializedName("addOnAmount")
    var addOnAmount: Double? = null

    @SerializedName("promocodeType")
    var promocodeType: String? = null

    @SerializedName("bonusPointsRedeemed")
    var bonusPointsRedeemed: String? = null

    @SerializedName("bonusAmountRedeemed")
    var bonusAmountRedeemed: String? = null

    /**
     * JSON keys are case-sensitive, so this reads only a capitalized BonusRedeemedPoints key; it
     * is a separate Double value from the String bonusPointsRedeemed above.
     */
    @SerializedName("BonusRedeemedPoints")
    var bonusRedeemedPoints: Double? = null

    @SerializedName("voucherCode")
    var voucherCode: String? = null

    @SerializedName("totalBookingAmountPrefCurr")
    var totalBookingAmountPrefCurr: String? = null

    @SerializedName("prefCurrency")
    var prefCurrency: String? = null

    @SerializedName("campaignName")
    var campaignName: String? = null

    @SerializedName("pointsRedeemed")
    var pointsRedeemed: Int? = null

    @SerializedName("amountRedeemed")
    var amountRedeemed: Double? = null

    @SerializedName("amountRedeemedPrefCurr")
    var amountRedeemedPrefCurr: Double? = null

    @SerializedName("currencyRedeemed")
    var currencyRedeemed: String? = null

    @SerializedName("maxOccupancy")
    var maxOccupancy: String? = null

    @SerializedName("voucherPromoCode")
    var voucherPromoCode: String? = null

    /**
     * Declared as ArrayList rather than List, so Gson builds a mutable ArrayList of the parsed
     * entries.
     */
    @SerializedName("voucherTaggedReservation")
    var voucherTaggedReservation: ArrayList<VoucherTaggedReservationDetails>? = null

    @SerializedName("voucherCategory")
    var voucherCategory: String? = null

    @SerializedName("voucherTitle")
    var voucherTitle: String? = null

    @SerializedName("isVoucherExpired")
    var isVoucherExpired: Boolean = false

    @SerializedName("isAppReservation")
    var isAppReservation: Boolean = false

    @SerializedName("localSavedAmount")
    var localSavedAmount: Double? = null

    @SerializedName("totalTaxPrefCurr")
    var totalTaxPrefCurr: String? = null

    @SerializedName("addOnAmountPrefCurr")
    var addOnAmountPrefCurr: Double? = null

    @SerializedName("outstandingAmount")
    var outstandingAmount: Double? = null

    @SerializedName("outstandingAmountPrefCurr")
    var outstandingAmountPrefCurr: Double? = null

    @SerializedName("tncURL")
    var tncURL: String? = null

    @SerializedName("bookingJourney")
    var bookingJourney: String? = null

    @SerializedName("voucherRedemptionAmount")
    var voucherRedemptionAmount: Double? = null

    @SerializedName("voucherRedemptionAmountPrefCurr")
    var voucherRedemptionAmountPrefCurr: Double? = null

    @SerializedName("messageId")
    var messageId: String? = null

    @SerializedName("cardInformation")
    var cardInformation: ManageReservationCardInformation? = null

    @SerializedName("transactionId")
    var transactionId: String? = null

    @SerializedName("earnedPoints")
    var earnedPoints: String? = null

    @SerializedName("isManage")
    var isManage: Boolean = false

    @SerializedName("bookerFirstName")
    var bookerFirstName: String? = null

    @SerializedName("bookerSalutation")
    var bookerSalutation: String? = null

    @SerializedName("bookerCountryOfResidence")
    var bookerCountryOfResidence: String? = null

    @SerializedName("bookerMobileNumber")
    var bookerMobileNumber: String? = null

    @SerializedName("salutation")
    var salutation: String? = null

    @SerializedName("specialRequest")
    var specialRequest: String? = null

    @SerializedName("minSpendAmount")
    var minSpendAmount: Double? = null

    @SerializedName("minPaymentAmount")
    var minPaymentAmount: Double? = null

    /**
     * The property name differs from its JSON key: Kotlin code reads this value as
     * roobookerEmailmNumber, while the JSON carries it as bookerEmail.
     */
    @SerializedName("bookerEmail")
    var roobookerEmailmNumber: String? = null

    @SerializedName("consent")
    var consent: String? = null

    @SerializedName("promoCode")
    var promoCode: String? = null

    @SerializedName("guestMemberId")
    var guestMemberId: String? = null

    @SerializedName("guestMemberEmail")
    var guestMemberEmail: String? = null

    @SerializedName("ccOptionalDescription")
    var ccOptionalDescription: String? = null

    @SerializedName("addOns")
    var addOns: List<ManageReservationAddonOutput>? = null

    @SerializedName("ratePlanChannel")
    var ratePlanChannel: String? = null

    @SerializedName("ratePlanPaymentType")
    var ratePlanPaymentType: String? = null

    @SerializedName("ratePlanName")
    var ratePlanName: String? = null

    @SerializedName("rateCode")
    var rateCode: String? = null

    @SerializedName("totalStayRate")
    var totalStayRate: String? = null

    @SerializedName("totalStayRatePrefCurr")
    var totalStayRatePrefCurr: String? = null

    /**
     * Non-null with an empty default so getDisplayCancellationPolicy always has a string to start
     * from when the key is absent.
     */
    @SerializedName("guaranteePolicy")
    var guaranteePolicy: String = ""
    @SerializedName("cancellationPolicy")
    var cancellationPolicy: String? = null

    @SerializedName("reservationPolicies")
    var reservationPolicies: String? = null

    @SerializedName("manageReservationOptions")
    var manageReservationOptions: ManageReservationOptions? = null
    var displayAddOnOutputList: List<ManageReservationAddonOutput>? = null

    /**
     * Joins the guarantee text directly before the cancellation text with no separator, e.g. "Card
     * required. " and "Free until 24h." give "Card required. Free until 24h."; Kotlin's String
     * plus turns a null cancellationPolicy into the text null.
     */
    fun getDisplayCancellationPolicy(): String {
        return  guaranteePolicy +cancellationPolicy
    }
}

/**
 * Wraps the nested manageReservationOptions object, whose single key is the capitalized
 * ManageOption.
 */
class ManageReservationOptions : Serializable {
    @SerializedName("ManageOption")
    var ManageOption: String? = null
}
