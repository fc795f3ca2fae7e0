/*
 * Holds a member's stored payment cards, parsed by Gson from a JSON reply. Each field maps to the
 * JSON key named in its annotation.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor. Keys missing from the
 * JSON keep these defaults, but an explicit JSON null still yields null.
 */
data class GetMemberCardResponse (
    @SerializedName("messageId") val messageId : String? = "",
    @SerializedName("memberId") val memberId : String? = "",
    @SerializedName("creditCards") val creditCards : List<CreditCard>? = emptyList()
){
    /**
     * isDefault and enabled are var, so they can change after parsing. enabled has no annotation,
     * so Gson reads and writes it under its own field name.
     */
    data class CreditCard (
        @SerializedName("ccType") val ccType : String? = "",
        @SerializedName("opgToken") val opgToken : String? = "",
        @SerializedName("ccNumber") val ccNumber : String? = "",
        @SerializedName("isDefault") var isDefault : Boolean? = false,
        @SerializedName("ccID") val ccID : String? = "",
        @SerializedName("merchantId") val merchantId : String? = "",
        @SerializedName("ccExpiryDate") val ccExpiryDate : String? = "",
        @SerializedName("ccHolderName") val ccHolderName : String? = "",

        var enabled : Boolean? = false
    )
}
