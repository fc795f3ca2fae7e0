/*
 * Wraps three remote calls for new enquiries (the category list, ticket creation and a
 * maximum-ticket-count check) as cold flows that each emit one ApiState built by
 * BaseApiResponse.safeApiCall. No request runs when a method is called; it runs only when the
 * returned flow is collected, and flowOn moves it onto Dispatchers.IO. All three methods share one
 * client, which is fetched when the object is first used.
 */
package com.norrotor.asr.views.fragments.chatwithus.newenquiry.repo

import com.norrotor.asr.services.odx.RetrofitClient
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.BaseApiResponse
import com.norrotor.asr.views.fragments.chatwithus.newenquiry.model.CategoryResponse
import com.norrotor.asr.views.fragments.chatwithus.newenquiry.model.CreateNewEnquiryRequest
import com.norrotor.asr.views.fragments.chatwithus.newenquiry.model.IsMaxCountResponse
import com.norrotor.asr.views.fragments.chatwithus.newenquiry.model.NewEquiryCreatedResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object MsgLfyGuardNewEnqRepository {

    private const val CONTENT_TYPE = "application/json"

    /**
     * Fetched once, when the object is first accessed, and reused by every call below.
     */
    private val asrDomainInterface = RetrofitClient.getODXClient()

    /**
     * Marked suspend but only builds the flow; every collection sends the request again.
     */
    suspend fun getEnquiryCategoryList(
        token: String,
        languageCode: String,
        propertyCode: String
    ): Flow<ApiState<CategoryResponse>> {
        return flow {
            // Emits exactly one value per collection: whatever safeApiCall returns.
            emit(
                BaseApiResponse.safeApiCall {
                    asrDomainInterface.newEnquirycategoryList(token, languageCode, propertyCode)
                })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Collecting the returned flow more than once sends the creation request more than once.
     */
    suspend fun createNewEnquiry(
        token: String,
        requestBody: CreateNewEnquiryRequest
    ): Flow<ApiState<NewEquiryCreatedResponse>> {
        return flow {
            emit(
                BaseApiResponse.safeApiCall {
                    asrDomainInterface.createNewEnquiryTicket(token, requestBody)
                })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * roomNumber and propertyId are passed through unchanged and in the same order.
     */
    suspend fun isMaxTicketCount(
        token: String,
        roomNumber: String,
        propertyId: String
    ): Flow<ApiState<IsMaxCountResponse>> {
        return flow {
            emit(
                BaseApiResponse.safeApiCall {
                    asrDomainInterface.isMaxTicketCount(token, roomNumber, propertyId)
                })
        }.flowOn(Dispatchers.IO)
    }

}
