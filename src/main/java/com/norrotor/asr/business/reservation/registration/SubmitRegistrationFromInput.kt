/*
 * Models a registration submission as Gson reads it: one member and property, holding reservations
 * that each hold their guests. The classes carry only the members Kotlin generates for data
 * classes.
 */
package com.norrotor.asr.business.reservation.registration

import com.google.gson.annotations.SerializedName

data class SubmitRegistrationFromInput(
    @SerializedName("memberId")
    val memberId: String = "",
    @SerializedName("messageId")
    val messageId: String = "",
    @SerializedName("propertyCode")
    val propertyCode: String = "",
    @SerializedName("propertyLogo")
    val propertyLogo: String = "",
    @SerializedName("reservationDetails")
    val reservationDetails: List<ReservationDetail> = listOf()
) {
    /**
     * A reservation identified by pmsId; a missing guestDetails key yields an empty list rather
     * than null.
     */
    data class ReservationDetail(
        @SerializedName("guestDetails")
        val guestDetails: List<GuestDetail> = listOf(),
        @SerializedName("pmsId")
        val pmsId: String = ""
    ) {
        /**
         * All guest fields except isPrimary are plain strings, so dates such as birthDay and
         * visaExpire stay unparsed text; isPrimary is false when its key is absent.
         */
        data class GuestDetail(
            @SerializedName("birthDay")
            val birthDay: String = "",
            @SerializedName("city")
            val city: String = "",
            @SerializedName("country")
            val country: String = "",
            @SerializedName("countryOfResidence")
            val countryOfResidence: String = "",
            @SerializedName("email")
            val email: String = "",
            @SerializedName("emergencyFirstName")
            val emergencyFirstName: String = "",
            @SerializedName("emergencyLastName")
            val emergencyLastName: String = "",
            @SerializedName("emergencyPhoneNumber")
            val emergencyPhoneNumber: String = "",
            @SerializedName("firstName")
            val firstName: String = "",
            @SerializedName("isPrimary")
            val isPrimary: Boolean = false,
            @SerializedName("lastName")
            val lastName: String = "",
            @SerializedName("nationality")
            val nationality: String = "",
            @SerializedName("passport")
            val passport: String = "",
            @SerializedName("phoneNumber")
            val phoneNumber: String = "",
            @SerializedName("pmsMemberId")
            val pmsMemberId: String = "",
            @SerializedName("postalCode")
            val postalCode: String = "",
            @SerializedName("relationship")
            val relationship: String = "",
            @SerializedName("streetNameAndNumber")
            val streetNameAndNumber: String = "",
            @SerializedName("unitOrApartment")
            val unitOrApartment: String = "",
            @SerializedName("visaExpire")
            val visaExpire: String = "",
            @SerializedName("visaNumber")
            val visaNumber: String = ""
        )
    }
}
