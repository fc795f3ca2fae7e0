/*
 * Accepts capitalized and lowercase spellings of each argument. Only the derived properties are
 * serialized, and each one prefers the lowercase argument.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName

class GetReservationsRequest(
    ReferenceId: String? = null,
    MemberId: String? = null,
    Language: String? = null,
    Currency: String? = null,
    StartPage: String? = null,
    EndPage: String? = null,
    requestId: String? = null,
    memberId: String? = null,
    languageCode: String? = null,
    currency: String? = null,
    startIndex: String? = null,
    endIndex: String? = null
) {
    @SerializedName("messageId")
    val messageId: String = requestId ?: ReferenceId ?: ""

    /**
     * On the right-hand side, memberId refers to the constructor parameter, which shadows the
     * property inside initializers, and the same holds for currency and the indexes.
     */
    @SerializedName("memberId")
    val memberId: String = memberId ?: MemberId ?: ""

    @SerializedName("language")
    val language: String = languageCode ?: Language ?: ""

    @SerializedName("currency")
    val currency: String = currency ?: Currency ?: ""

    /**
     * The paging indexes fall back to "0" rather than an empty string. startIndex "5" with
     * StartPage "1" gives "5", and with neither argument set it gives "0".
     */
    @SerializedName("startIndex")
    val startIndex: String = startIndex ?: StartPage ?: "0"

    @SerializedName("endIndex")
    val endIndex: String = endIndex ?: EndPage ?: "0"
}
