/*
 * One gallery image read from JSON, pairing its source with alt text; both stay null when absent.
 */
package com.norrotor.asr.business.buyVoucher.voucherDetails

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImageGallery(

    @SerializedName("source")
    var source: String? = null,
    @SerializedName("alt")
    var alt: String? = null

) : Serializable
