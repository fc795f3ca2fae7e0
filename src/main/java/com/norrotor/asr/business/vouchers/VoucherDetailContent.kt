/*
 * Groups a voucher's properties, terms and setup details, and its tabs, as parsed by Gson.
 */
package com.norrotor.asr.business.vouchers

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.business.offer.ParticipatingProperty

class VoucherDetailContent {

    @SerializedName("participatingProperties")
    
    lateinit var participatingProperties: List<ParticipatingProperty>

    
    @SerializedName("termsAndConditions")
    
    lateinit var termsAndConditions: BuyVoucherTnC

    @SerializedName("voucherSetup")
    
    lateinit var voucherSetup: VoucherDetail

    /**
     * Unlike the lateinit properties above, this starts as an empty list, so a missing key still
     * reads safely as no tabs.
     */
    @SerializedName("voucherTabs")

    var voucherTabs: List<VoucherTab> = ArrayList()
}
