/*
 * Gson model for a guest's identity, contacts, nested address and offers, plus account sign-up
 * fields that map to JSON by their property names.
 */
package com.norrotor.asr.business.booking.summaryPayment

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class GuestInformation {
    @SerializedName("resGuestId")
    var resGuestId: String = ""

    @SerializedName("salutation")
    var salutation: String = ""

    @SerializedName("givenName")
    var givenName: String = ""

    @SerializedName("surname")
    var surname: String = ""

    @SerializedName("middleName")
    var middleName: String = ""

    @SerializedName("email")
    var email: String = ""

    @SerializedName("phoneNumber")
    var phoneNumber: String = ""

    @SerializedName("mobileNumber")
    var mobileNumber: String = ""

    @SerializedName("countryOfResidence")
    var countryOfResidence: String = ""

    /**
     * The JSON key is address; the property stays null when that key is absent.
     */
    @SerializedName("address")
    var addrss: Addrss? = null

    /**
     * Starts as an empty list, so callers can add offers without a null check.
     */
    @SerializedName("offers")
    var offers: ArrayList<String> = ArrayList()

    var isJoinASR: Boolean = false

    var contactNumberCode: String = ""
    var referralCode: String = ""
    var reEnterPassword: String = ""
    var password: String = ""
    var countryCode: String? = null

}
