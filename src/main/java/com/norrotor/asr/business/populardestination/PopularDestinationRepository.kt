/*
 * Fetches popular destinations through the Retrofit client from getODXClient and returns them as a
 * Flow that emits a single ApiState. The ApiState is built by BaseApiResponse.safeApiCall, and
 * flowOn runs the call on the IO dispatcher.
 */
package com.norrotor.asr.business.populardestination

import com.norrotor.asr.services.odx.RetrofitClient
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.BaseApiResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object PopularDestinationRepository {
    /**
     * Passed as the content type argument on every call.
     */
    private const val CONTENT_TYPE = "application/json"
    internal val asrDomainInterface = RetrofitClient.getODXClient()
    suspend fun getPopularDestinations(
        token: String,request : PopularDestinationInput
    ): Flow<ApiState<PopularDestinationResponse>>
    {
        // The flow is cold, so no request runs until it is collected, and each collection repeats
        // the network call once.
        return  flow<ApiState<PopularDestinationResponse>> {
            emit(BaseApiResponse.safeApiCall { asrDomainInterface.getPopularDestination(token, CONTENT_TYPE, request) })
        }.flowOn(Dispatchers.IO)
    }
}
