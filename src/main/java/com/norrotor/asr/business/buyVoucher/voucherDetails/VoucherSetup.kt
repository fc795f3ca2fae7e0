/*
 * Carries one voucher programme's setup for a given language, as Gson reads it from the JSON keys
 * named in each SerializedName annotation.
 */
package com.norrotor.asr.business.buyVoucher.voucherDetails

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property has a default, and each is null except imageGallery, which starts as an empty
 * list; Java serialization also needs each ImageGallery in that list to be serializable.
 */
data class VoucherSetup(
    @SerializedName("language")
    var language: String? = null,
    @SerializedName("voucherProgrammeID")
    var voucherProgrammeID: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("imageThumbnail")
    var imageThumbnail: String? = null,
    @SerializedName("altThumbnail")
    var altThumbnail: String? = null,
    @SerializedName("imageGallery")
    var imageGallery: ArrayList<ImageGallery> = arrayListOf(),
    @SerializedName("imageIcon")
    var imageIcon: String? = null,
    @SerializedName("urgencyTrigger")
    var urgencyTrigger: Int? = null
) : Serializable
