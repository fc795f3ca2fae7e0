/*
 * Mutable Gson request body carrying a guest's registration details: action and type, name,
 * contact numbers, email, password, country, a nested Addrss object and a list of offer strings.
 * Every property starts null, so callers set only the fields they need.
 */
package com.norrotor.asr.business.booking.summaryPayment

import com.google.gson.annotations.SerializedName

class GuestInformationForRegisterInput {
    @SerializedName("action")
    var action: String? = null

    @SerializedName("registrationType")
    var registrationType: String? = null

    @SerializedName("salutation")
    var salutation: String? = null

    @SerializedName("firstName")
    var firstName: String? = null

    @SerializedName("lastName")
    var lastName: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("password")
    var password: String? = null

    @SerializedName("phoneNumber")
    var phoneNumber: String? = null

    @SerializedName("mobileNumber")
    var mobileNumber: String? = null

    @SerializedName("countryOfResidence")
    var countryOfResidence: String? = null

    @SerializedName("address")
    var address: Addrss? = null

    @SerializedName("offers")
    var offers: List<String>? = null
}
