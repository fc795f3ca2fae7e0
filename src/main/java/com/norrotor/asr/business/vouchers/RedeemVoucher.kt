/*
 * Holds one voucher's redemption data as parsed by Gson, where each annotated property takes the
 * JSON key named in its annotation and absent keys keep the initial values shown (0, 0.0, false or
 * null). The getters and statusFilter derive ranking and display values from isEligible and status
 * without changing any state.
 */
package com.norrotor.asr.business.vouchers

import com.google.gson.annotations.SerializedName

class RedeemVoucher : BaseRedeemVoucherResponse() {

    @SerializedName("amountAfterVoucherApplied")
    var amountAfterVoucherApplied: Double = 0.toDouble()

    @SerializedName("amountAfterVoucherAppliedPrefCurrency")
    var amountAfterVoucherAppliedPrefCurrency: Double = 0.toDouble()

    @SerializedName("bookFrom")
    var bookFrom: String? = null

    @SerializedName("bookTo")
    var bookTo: String? = null

    @SerializedName("category")
    var category: String? = null

    @SerializedName("discountPercentage")
    var discountPercentage: Double = 0.toDouble()

    @SerializedName("discountedAmount")
    var discountedAmount: String? = null

    @SerializedName("displayDate")
    var displayDate: String? = null

    @SerializedName("displayIssueDate")
    var displayIssueDate: String? = null

    @SerializedName("displayVoucher")
    var displayVoucher: Boolean = false

    /**
     * Maps the singular key ccbinsupportedCard to one object, created up front so it is not null
     * when the key is absent; the list form is multiCCBinSupportedCard.
     */
    @SerializedName("ccbinsupportedCard")
    var ccbinsupportedCardList = CcbinsupportedCard()

    @SerializedName("exchangeRate")
    var exchangeRate: Double = 0.toDouble()

    @SerializedName("expiryDate")
    var expiryDate: String? = null

    @SerializedName("fixedNight")
    var fixedNight: Int = 0

    @SerializedName("freeNight")
    var freeNight: Int = 0

    /**
     * This flag and the two below fix no JSON key here; isEligible alone drives isDisplayError,
     * filterVouchers and statusFilter.
     */
    var isEligible: Boolean = false

    var isVocherError: Boolean = false

    var isVoucherSelected: Boolean = false

    @SerializedName("issuedDate")
    var issuedDate: String? = null

    @SerializedName("maxDiscountedAmount")
    var maxDiscountedAmount: Double = 0.toDouble()

    @SerializedName("minNight")
    var minNight: String? = null

    @SerializedName("minSpent")
    var minSpent: Double = 0.toDouble()

    @SerializedName("minimumPaymentAmount")
    var minimumPaymentAmount: String? = null

    @SerializedName("multiCCBinSupportedCard")
    var multiCCBinSupportedCard: List<CcbinsupportedCard>? = null

    @SerializedName("noOfPax")
    var noOfPax: Int = 0

    @SerializedName("promoCode")
    var promoCode: String? = null

    @SerializedName("propertyCode")
    var propertyCode: List<String>? = null

    @SerializedName("rateCode")
    var rateCode: String? = null

    @SerializedName("redemptionDate")
    var redemptionDate: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("stayFrom")
    var stayFrom: String? = null

    @SerializedName("stayTo")
    var stayTo: String? = null

    @SerializedName("subTitle")
    var subTitle: String? = null

    @SerializedName("tncURL")
    var tncURL: String? = null

    @SerializedName("totalRedeemablePoints")
    var totalRedeemablePoints: Int = 0

    @SerializedName("transferable")
    var transferable: String? = null

    @SerializedName("vocherErrorMsg")
    var vocherErrorMsg: String? = null

    @SerializedName("voucherAmount")
    var voucherAmount: Double = 0.toDouble()

    @SerializedName("voucherCategory")
    var voucherCategory: String? = null

    @SerializedName("voucherCode")
    var voucherCode: String? = null

    @SerializedName("voucherEnTitle")
    var voucherEnTitle: String? = null

    @SerializedName("voucherProgrammeCode")
    var voucherProgrammeCode: String? = null

    @SerializedName("voucherPromoCode")
    var voucherPromoCode: String? = null

    @SerializedName("voucherTitle")
    var voucherTitle: String? = null

    @SerializedName("voucherType")
    var voucherType: String? = null

    /**
     * True exactly when isEligible is false, recomputed on each read with no backing field for
     * Gson to fill.
     */
    val isDisplayError: Boolean
        get() = !isEligible

    /**
     * An eligible voucher yields 0 and an ineligible one 1, so ascending order puts eligible
     * vouchers first.
     */
    val filterVouchers: Int
        get() {
            return if (isEligible) 0 else 1
        }

    // 0 for an active, eligible voucher; 1 otherwise
    fun statusFilter(): Int {
        val activeStatus = "active"
        var filterOne = 1
        val currentStatus = this.status
        // Lowercasing makes the match case-insensitive, so "ACTIVE" with isEligible true returns
        // 0; a null status never equals "active" and yields 1.
        val lowerStatus = if (currentStatus != null) currentStatus.lowercase() else null
        return if (lowerStatus == activeStatus && isEligible) 0 else filterOne
    }

    @Transient
    var success: Boolean = true

    @Transient
    var message: String? = null
}
