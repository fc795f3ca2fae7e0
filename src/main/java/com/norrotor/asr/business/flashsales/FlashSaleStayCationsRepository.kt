/*
 * Fetches flash sales and staycations as a cold Flow. No request is sent until the flow is
 * collected; then the call runs on Dispatchers.IO inside BaseApiResponse.safeApiCall, and exactly
 * one ApiState is emitted. The Retrofit client is obtained once, when the object is first used,
 * and every call reuses it.
 */
package com.norrotor.asr.business.flashsales

import com.norrotor.asr.services.odx.RetrofitClient
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.BaseApiResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object FlashSaleStayCationsRepository {
    private const val CONTENT_TYPE = "application/json"
    private val asrDomainInterface = RetrofitClient.getODXClient()

    suspend fun getFlashSaleStaycations(
        token: String,
        request: FlashSaleInput
    ): Flow<ApiState<FlashSaleResponse>> = flow {
        val response = BaseApiResponse.safeApiCall {
            asrDomainInterface.getFlashSaleAndStayCations(
                token,
                CONTENT_TYPE,
                request
            )
        }
        emit(response)
    }.flowOn(Dispatchers.IO)


}
