/*
 * Groups member, message and property identifiers with pmsMemberId and a pmsId list as read-only,
 * Gson-mapped properties.
 */
package com.norrotor.asr.business.reservation.registration

import com.google.gson.annotations.SerializedName

/**
 * Defaults are empty strings and an empty list, never null.
 */
data class RegistrationFormInput(
    @SerializedName("memberId")
    val memberId: String = "",

    @SerializedName("messageId")
    val messageId: String = "",

    @SerializedName("pmsId")
    val pmsId: List<String> = emptyList(),

    @SerializedName("pmsMemberId")
    val pmsMemberId: String = "",

    @SerializedName("propertyCode")
    val propertyCode: String = ""
)
