/*
 * Holds one saved card, with JSON keys mapped by Gson. It also carries display and state fields,
 * and the @Transient flags are left out of serialization.
 */
package com.norrotor.asr.business.buypoints

import com.google.gson.annotations.SerializedName

class CreditCard {

    /**
     * Gson fills these lateinit fields by reflection, so a key missing from the JSON leaves its
     * field unset, and reading it then throws.
     */
    @SerializedName("ccID")
    lateinit var ccID: String

    @SerializedName("merchantId")
    lateinit var merchantId: String

    @SerializedName("ccNumber")
    lateinit var ccNumber: String

    @SerializedName("ccHolderName")
    lateinit var ccHolderName: String

    @SerializedName("ccExpiryDate")
    lateinit var ccExpiryDate: String

    @SerializedName("isDefault")
    var isDefault: Boolean = false

    @SerializedName("ccType")
    lateinit var ccType: String

    @SerializedName("opgToken")
    lateinit var opgToken: String

    lateinit var creditCardDisplayName: String

    var enabled: Boolean = false
    var errorMesage: String = ""



    /**
     * Gson skips transient fields by default, so this and isSelectedCard keep false after parsing.
     */
    @Transient
    var otherPaymentOption: Boolean = false

    @Transient
    var isSelectedCard: Boolean = false
}
