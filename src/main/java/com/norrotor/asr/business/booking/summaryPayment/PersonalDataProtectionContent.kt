/*
 * Holds the two terms texts of the data-protection response, each defaulting to an empty string
 * rather than null.
 */
package com.norrotor.asr.business.booking.summaryPayment

import com.google.gson.annotations.SerializedName

class PersonalDataProtectionContent {
    @SerializedName("joinAndBookTc")
    var joinAndBookTc: String = "";

    @SerializedName("membersOthersTc")
    var membersOthersTc: String = "";
}
