/*
 * Gson-mapped holder for one terms string; reading it before assignment throws.
 */
package com.norrotor.asr.business.vouchers

import com.google.gson.annotations.SerializedName

class BVTermsNConditions {
    @SerializedName("termAndCondition")
    lateinit var termAndCondition: String
}
