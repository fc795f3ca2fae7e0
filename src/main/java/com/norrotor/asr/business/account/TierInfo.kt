/*
 * Holds one purchase tier as Gson parses it from the annotated JSON keys, alongside unannotated
 * display strings and selection flags. isCurrentTier is true for any type except "maintain" in any
 * letter case, so "Maintain" gives false and a null type counts as current.
 */
package com.norrotor.asr.business.account

import com.google.gson.annotations.SerializedName

import java.util.Locale

class TierInfo {

    @SerializedName("type")
    var type: String? = null

    @SerializedName("pointsToPurchase")
    var pointsToPurchase: Double = 0.0

    @SerializedName("amount")
    var amount: Double = 0.0

    @SerializedName("amountPrefCurrency")
    var amountPrefCurrency: Double = 0.0

    @SerializedName("bonus")
    var bonus: Int = 0

    @SerializedName("tierCode")
    var tierCode: String = ""

    @SerializedName("tierBenefit")
    var tierBenefit: List<String> = arrayListOf()

    var displayTitle: String? = null
    var displayBenefits: List<String> = arrayListOf()
    var displayPoints: String? = null
    var displayPointstoPurchase: String? = null
    var displayDefaultCurrencyAmount: String? = null
    var displayAmount: String? = null

    var tierSelected: Boolean = false
    var isPreferredCurrencyVisible: Boolean = false
    /**
     * Worked out from type on each read, so it holds after Gson has set type.
     */
    val isCurrentTier: Boolean get() = type?.lowercase(Locale.ROOT) != "maintain"
}
