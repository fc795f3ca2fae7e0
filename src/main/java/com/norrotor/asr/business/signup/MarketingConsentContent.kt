/*
 * Gson model holding two marketing consent strings, one for login or join-and-book and one for
 * guest booking.
 */
package com.norrotor.asr.business.signup

import com.google.gson.annotations.SerializedName

data class MarketingConsentContent(
    @SerializedName("marketingConsentForLoginOrJoinAndBookCase")
    var marketingConsentForLoginOrJoinAndBookCase:String="",
    @SerializedName("marketingConsentForBookAsGuestCase")
    var marketingConsentForBookAsGuestCase:String="",
)
