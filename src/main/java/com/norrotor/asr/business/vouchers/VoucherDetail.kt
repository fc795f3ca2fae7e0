/*
 * Holds one voucher's display content, filled by Gson from the annotated keys.
 */
package com.norrotor.asr.business.vouchers

import com.google.gson.annotations.SerializedName

class VoucherDetail {


    @SerializedName("altThumbnail")
    
    lateinit var altThumbnail: String

    @SerializedName("description")

    lateinit var description: String

    /**
     * Like the other lateinit properties here, this one stays unset when its key is absent, and
     * reading it then throws rather than returning an empty list.
     */
    @SerializedName("imageGallery")

    lateinit var imageGallery: List<BuyVoucherImage>

    @SerializedName("imageIcon")

    lateinit var imageIcon: String

    @SerializedName("imageThumbnail")

    lateinit var imageThumbnail: String

    @SerializedName("language")

    lateinit var language: String

    @SerializedName("urgencyTrigger")

    lateinit var urgencyTrigger: String

    @SerializedName("voucherProgrammeID")

    lateinit var voucherProgrammeID: String

}
