/*
 * Gson target for two optional consent strings, one per booking case named in its keys.
 */
package com.norrotor.asr.configs.app.data

import com.google.gson.annotations.SerializedName

data class MarketingConsent(
    @SerializedName("marketingConsentForLoginOrJoinAndBookCase")
    var marketingConsentForLoginOrJoinAndBookCase: String? = null,

    @SerializedName("marketingConsentForBookAsGuestCase")
    var marketingConsentForBookAsGuestCase: String? = null

)
