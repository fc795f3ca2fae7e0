/*
 * Plain constructor parameters are not stored, so Gson sees only the val properties. Each derived
 * property takes the first non-null argument of its pair, otherwise an empty string.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName

class GetReservationDetailsByName(
    passphrase: String? = null,
    requestId: String? = null,
    @SerializedName("memberId") val memberId: String? = "",
    preferredCurrencyCode: String? = null,
    currencyCode: String? = null,
    preferredLanguage: String? = null,
    languageCode: String? = null,
    propertyId: String? = null,
    propertyCode: String? = null,
    @SerializedName("firstName") val firstName: String? = "",
    @SerializedName("lastName") val lastName: String? = "",
    first: String? = null,
    checkInFirstName: String? = null,
    last: String? = null,
    checkInLastName: String? = null,
    email: String? = null,
    emailId: String? = null,
    @SerializedName("useStrictMatch") val useStrictMatch: Boolean = false,
    @SerializedName("phoneNumbers") val phoneNumbers: List<String> = listOf(),
    @SerializedName("isFromReservationPage") val isFromReservationPage: Boolean = false
) {
    /**
     * requestId wins over passphrase. With requestId null and passphrase "p1", messageId is "p1".
     * With both null, it is an empty string.
     */
    @SerializedName("messageId")
    val messageId: String = requestId ?: passphrase ?: ""

    @SerializedName("currency")
    val currency: String = currencyCode ?: preferredCurrencyCode ?: ""

    @SerializedName("language")
    val language: String = languageCode ?: preferredLanguage ?: ""

    /**
     * Inside this initializer, propertyCode names the constructor parameter and not this property,
     * so the expression reads the argument.
     */
    @SerializedName("propertyCode")
    val propertyCode: String = propertyCode ?: propertyId ?: ""

    @SerializedName("memberFirstName")
    val memberFirstName: String = checkInFirstName ?: first ?: ""

    @SerializedName("memberLastName")
    val memberLastName: String = checkInLastName ?: last ?: ""

    /**
     * emailId takes precedence over email.
     */
    @SerializedName("email")
    val email: String = emailId ?: email ?: ""
}
