/*
 * Holds app feedback fields as nullable strings that Gson maps to and from the JSON keys named in
 * each SerializedName. Every field defaults to an empty string.
 */
package com.norrotor.asr.views.fragments.appfeedback.model

import com.google.gson.annotations.SerializedName

/**
 * Properties are var so they can be filled one by one after construction; being a data class gives
 * value equality and copy.
 */
data class AppFeedBackRequestAndResponse(
    @SerializedName("rating")   var rating: String? = "",
    @SerializedName("comments")   var comments: String? = "",
    @SerializedName("messageId")   var messageId: String? = "",
    @SerializedName("memberEmail")   var memberEmail: String? = "",
    @SerializedName("reservationNumber")   var reservationNumber: String? = "",
    @SerializedName("memberCorporateEmail")   var memberCorporateEmail: String? = "",
    @SerializedName("osVersion")   var osVersion: String? = "",
    @SerializedName("memberFirstName")   var memberFirstName: String? = "",
    @SerializedName("memberLastName")   var memberLastName: String? = "",
    @SerializedName("config")   var config: String? = "",
    @SerializedName("memberId")   var memberId: String? = "",
    @SerializedName("phoneModel")   var phoneModel: String? = "",
    @SerializedName("appVersion")   var appVersion: String? = ""
)
