/*
 * Describes a registration form payload mapped by Gson through SerializedName keys: the response
 * carries terms text, identifiers and reservations, each reservation lists guests, and each guest
 * lists form fields. Every constructor parameter has a default, so each class also gets a
 * no-argument constructor. Guest properties and field values are var and can be changed in place
 * after parsing, while the rest stay fixed.
 */
package com.norrotor.asr.business.reservation.registration

import com.google.gson.annotations.SerializedName

data class RegistrationFormResponse(
    @SerializedName("englishTnC") val englishTnC: String = "",
    @SerializedName("localLanguage") val localLanguage: String = "",
    @SerializedName("localTnC") val localTnC: String = "",
    @SerializedName("memberId") val memberId: String = "",
    @SerializedName("messageId") val messageId: String = "",
    @SerializedName("propertyLogo") val propertyLogo: String = "",
    @SerializedName("reservationDetails") val reservationDetails: List<ReservationDetail> = emptyList()
) {
    data class ReservationDetail(
        @SerializedName("guestDetails") val guestDetails: List<GuestDetail> = emptyList(),
        @SerializedName("pmsId") val pmsId: String = "",
        @SerializedName("secondaryGuestMandateCount") val secondaryGuestMandateCount: Int = 0
    ) {
        data class GuestDetail(
            @SerializedName("fieldList") var fieldList: List<Field> = emptyList(),
            @SerializedName("isEmailEditable") var isEmailEditable: Boolean = false,
            @SerializedName("isPrimary") var isPrimary: Boolean = false,
            @SerializedName("pmsMemberID") var pmsMemberID: String = ""
        ) {
            /**
             * Only fieldValue can change; the name and the mandatory and visible flags keep their
             * parsed values.
             */
            data class Field(
                @SerializedName("fieldName") val fieldName: String = "",
                @SerializedName("fieldValue") var fieldValue: String = "",
                @SerializedName("isMandatory") val isMandatory: Boolean = false,
                @SerializedName("isVisible") val isVisible: Boolean = false
            )
        }
    }
}
