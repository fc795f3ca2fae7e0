/*
 * Gson-mapped image alt text and source, both lateinit and unset until assigned.
 */
package com.norrotor.asr.business.vouchers

import com.google.gson.annotations.SerializedName

class BuyVoucherImage {
    @SerializedName("alt")
    lateinit var alt: String
    @SerializedName("source")
    lateinit var source: String
}
