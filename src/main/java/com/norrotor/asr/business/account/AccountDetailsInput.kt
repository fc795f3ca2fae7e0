/*
 * Immutable request body whose thirteen properties Gson writes under matching JSON keys. Each
 * property defaults to an empty string, so callers can pass any subset by name.
 */
package com.norrotor.asr.business.account

import com.google.gson.annotations.SerializedName

data class AccountDetailsInput(
    @SerializedName("uniqueId") val uniqueId: String? = "",
    @SerializedName("memberID") val memberID: String? = "",
    @SerializedName("displayName") val displayName: String? = "",
    @SerializedName("title") val title: String? = "",
    @SerializedName("firstName") val firstName: String? = "",
    @SerializedName("lastName") val lastName: String? = "",
    @SerializedName("dateOfBirth") val dateOfBirth: String? = "",
    @SerializedName("mobileNumber") val mobileNumber: String? = "",
    @SerializedName("companyName") val companyName: String? = "",
    @SerializedName("countryOfResidence") val countryOfResidence: String? = "",
    @SerializedName("nationality") val nationality: String? = "",
    @SerializedName("companyEmailAddress") val companyEmailAddress: String? = "",
    @SerializedName("euResident") val euResident: String? = ""
) {
    /**
     * salutation has no backing field and only returns title. It never appears as a separate JSON
     * key and can never differ from title.
     */
    val salutation: String?
        get() = title
}
