/*
 * Carries the computed result of a modified booking, mapped to and from JSON through Gson by the
 * @SerializedName keys. It holds monetary results as nullable doubles, plus card support in both
 * single and list form.
 */
package com.norrotor.asr.business.booking

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.business.vouchers.CcbinsupportedCard
import java.util.ArrayList

class ModifiedBookingDetailsOutput {
    @SerializedName("messageId")
    var messageId: String? = null

    @SerializedName("memberId")
    var memberId: String? = null

    @SerializedName("discountedAmount")
    var discountedAmount: Double? = null

    /**
     * Unlike the other amounts, which are Double, this one is text, so it needs parsing before any
     * arithmetic.
     */
    @SerializedName("minimumPaymentAmount")
    var minimumPaymentAmount: String? = null

    @SerializedName("amountAfterVoucherApplied")
    var amountAfterVoucherApplied: Double? = null

    @SerializedName("amountAfterVoucherAppliedPrefCurrency")
    var amountAfterVoucherAppliedPrefCurrency: Double? = null

    @SerializedName("exchangeRate")
    var exchangeRate: Double? = null

    @SerializedName("ccbinsupportedCard")
    var ccbinsupportedCard: CcbinsupportedCard? =null

    /**
     * Kept alongside the single ccbinsupportedCard above, and it stays null rather than empty when
     * never set.
     */
    @SerializedName("multiCCBinSupportedCard")
    var multiCCBinSupportedCard: ArrayList<CcbinsupportedCard>? =null

    /**
     * Non-null with a default of 0, so a missing key reads as zero points rather than as an absent
     * value.
     */
    @SerializedName("totalRedeemablePoints")
    var totalRedeemablePoints: Int  = 0
}
