/*
 * Gson request body for account registration. It holds action, email, password, euResident as
 * text, referral code, registration type and a list of offers. Every field starts null, and Gson's
 * default serializer leaves null fields out of the JSON.
 */
package com.norrotor.asr.business.signup

import com.google.gson.annotations.SerializedName

class RegisterInput {
    @SerializedName("action")
    var action: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("password")
    var password: String? = null

    @SerializedName("euResident")
    var euResident: String? = null

    @SerializedName("referralCode")
    var referralCode: String? = null

    @SerializedName("registrationType")
    var registrationType: String? = null

    @SerializedName("offers")
    var offers: List<String>? = null
}
