/*
 * Gson-mapped terms settings: a consent flag that defaults to false, a list of BVTermsNConditions
 * entries read from the JSON key list, and two consent text strings.
 */
package com.norrotor.asr.business.vouchers

import com.google.gson.annotations.SerializedName

class BuyVoucherTnC {
    @SerializedName("enableMarketingConsent")
    var enableMarketingConsent: Boolean = false

    @SerializedName("list")
    lateinit var listTermsNConditions: List<BVTermsNConditions>

    @SerializedName("marketingConsentForJoinAndBookCase")
    lateinit var marketingConsentForJoinAndBookCase: String

    @SerializedName("marketingConsentForLoginAndBookAsGuestCase")
    lateinit var marketingConsentForLoginAndBookAsGuestCase: String

}
