/*
 * Gson maps six hyphenated JSON keys onto these properties, each parsed into a TncConfigContent.
 */
package com.norrotor.asr.configs.app.data

import com.google.gson.annotations.SerializedName

class TncConfig {
    /**
     * Every property stays null when its key is missing, so callers must null-check.
     */
    @SerializedName("app-privacy-policy")
    var appprivacypolicy: TncConfigContent? = null

    @SerializedName("china-pipl")
    var chinapipl: TncConfigContent? = null

    @SerializedName("gdpr")
    var gdpr: TncConfigContent? = null

    @SerializedName("inapp-terms")
    var inappterms: TncConfigContent? = null

    @SerializedName("membership-tnc")
    var membershiptnc: TncConfigContent? = null

    @SerializedName("mobile-tnc")
    var mobiletnc: TncConfigContent? = null
}
