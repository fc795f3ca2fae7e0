/*
 * Holds one reservation as parsed from JSON by Gson, plus app-side fields for display and state
 * that travel with it. The first 37 properties carry @SerializedName, so each is read from and
 * written to the JSON key of the same spelling. The last eight have no annotation and start from
 * Kotlin defaults, so they are meant to be filled in after parsing. Gson builds instances through
 * the no-arg constructor, so any key missing from the JSON keeps the value that constructor
 * passes.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.Configurations
import java.io.Serializable

/**
 * Being a data class, equals, hashCode, copy and toString cover every constructor property,
 * including the eight unannotated ones. Java serialization of an instance also writes guests,
 * reservationStatusCheck and preCheckInVouchers, so their classes must be Serializable too, or
 * writing fails with NotSerializableException.
 */
data class Reservations(
        @SerializedName("confirmationNumber")
        var confirmationNumber: String,
        @SerializedName("channelConnectNumber")
        var channelConnectNumber: String,
        @SerializedName("thirdPartyConfirmationNumber")
        var thirdPartyConfirmationNumber: String,
        @SerializedName("pmsResId")
        var pmsResId: String,
        @SerializedName("isRMS")
        var isRMS: Boolean = false,
        @SerializedName("masterResId")
        var masterResId: String,
        @SerializedName("propertyCode")
        var propertyCode: String,
        @SerializedName("propertyConfigVersion")
        var propertyConfigVersion: Double,
        @SerializedName("propertyName")
        var propertyName: String,
        @SerializedName("apartmentType")
        var apartmentType: String,
        @SerializedName("apartmentName")
        var apartmentName: String,
        @SerializedName("apartmentMaxOccupants")
        var apartmentMaxOccupants: String,
        @SerializedName("checkinDate")
        var checkinDate: String,
        @SerializedName("checkoutDate")
        var checkoutDate: String,
        @SerializedName("reservationStatus")
        var reservationStatus: String,
        @SerializedName("canShowReadyToCheckInBubble")
        var canShowReadyToCheckInBubble: Boolean = false,
        @SerializedName("registerationFormUploaded")
        var registerationFormUploaded: Boolean,
        @SerializedName("healthDeclarationFormUploaded")
        var healthDeclarationFormUploaded: Boolean,
        @SerializedName("roomTypeId")
        var roomTypeId: String,
        @SerializedName("roomId")
        var roomId: String,
        @SerializedName("roomNumber")
        var roomNumber: String? = "",
        @SerializedName("parentBubbleFlag")
        var parentBubbleFlag: Boolean = false,
        @SerializedName("bubbleType")
        var bubbleType: Configurations.BubbleType?,
        @SerializedName("mobileKeyRoomNumber")
        var mobileKeyRoomNumber: String,
        @SerializedName("mobileKeyVendor")
        var mobileKeyVendor: String,
        @SerializedName("voucherRedeemable")
        var voucherRedeemable: Boolean,
        @SerializedName("goGreenEnabled")
        var goGreenEnabled: Boolean,
        @SerializedName("goGreenParticipation")
        var goGreenParticipation: Boolean,
        @SerializedName("pointsRedeemed")
        var pointsRedeemed: String,
        @SerializedName("amountRedeemed")
        var amountRedeemed: String,
        @SerializedName("estimatedPoints")
        var estimatedPoints: String,
        @SerializedName("isLyf")
        var isLyf: Boolean,
        @SerializedName("memberType")
        var memberType: String,
        @SerializedName("isRetrievedReservation")
        var isRetrievedReservation: Boolean = false,
        @SerializedName("pmsMemberID")
        var pmsMemberID: String,
        @SerializedName("reservationSync")
        var reservationSync: Boolean = false,
        @SerializedName("guests")
        var guests: List<Guests>,

        var apartmentTypeParsed: String = "",
        var propertyImages: String = "",
        var reservationStatusCheck: ReservationStatusCheck = ReservationStatusCheck(),
        var bubbleMessage: String = "",
        var isPointsEarned: Boolean = false,
        var isMemberReservation: Boolean = false,
        var preCheckInVouchers: ArrayList<com.norrotor.asr.business.vouchers.VoucherModal> = ArrayList(),
        var bookingSource: String = ""
) : Serializable {

    // Arguments go by position, in declaration order. For example, 0.0 lands on
    // propertyConfigVersion, the lone null on bubbleType and ArrayList() on guests. The call stops
    // after reservationStatusCheck, so bubbleMessage, isPointsEarned, isMemberReservation,
    // preCheckInVouchers and bookingSource take their declared defaults. Adding or reordering a
    // property means updating this list to match.
    constructor() : this(
            "", "", "", "", false, "", "", 0.0, "", "", "", "", "", "", "", false, false, false, "", "", "", false,
            null, "", "", false, false, false, "", "", "", false, "", false, "", false, ArrayList(), "",
            "", ReservationStatusCheck()
    )
}
