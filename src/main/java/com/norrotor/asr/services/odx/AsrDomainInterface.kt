/*
 * Declares a Retrofit GET for the booking-page user-panel JSON node under a language path segment,
 * where lang fills {lang}; for example, "en" requests en/member/user-profile/...json.
 */
package com.norrotor.asr.services.odx

import com.norrotor.asr.business.account.PurchaseAsrPointJcrNodeResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface AsrDomainInterface {
    companion object {
        const val AUTHORIZATION = "Authorization"
    }

    @GET("{lang}/member/user-profile/jcr:content/content/asr-booking-page-user-panel-control.json")
    fun getPurchasePointsTermsConditions(@Path("lang") lang: String): Call<PurchaseAsrPointJcrNodeResponse>
}
