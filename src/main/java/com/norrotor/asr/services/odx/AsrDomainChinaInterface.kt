/*
 * Declares a Retrofit GET that fetches the booking-page user-panel JSON node into
 * PurchaseAsrPointJcrNodeResponse, using a fixed path with no language segment.
 */
package com.norrotor.asr.services.odx

import com.norrotor.asr.business.account.PurchaseAsrPointJcrNodeResponse
import retrofit2.Call
import retrofit2.http.GET

interface AsrDomainChinaInterface {
    companion object {
        const val AUTHORIZATION = "Authorization"
    }

    @GET("member/user-profile/jcr:content/content/asr-booking-page-user-panel-control.json")
    fun getPurchasePointsTermsConditions(): Call<PurchaseAsrPointJcrNodeResponse>
}
