/*
 * Wraps three chat calls on the shared ODX Retrofit client as cold flows. Each call runs inside a
 * flow builder, passes through BaseApiResponse.safeApiCall, and emits one ApiState. flowOn then
 * moves that work to the IO dispatcher. Nothing runs until a collector subscribes, and each
 * collection makes a fresh request.
 */
package com.norrotor.asr.views.fragments.chatwithus.chatconversation.repo

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norrotor.asr.services.odx.RetrofitClient
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.BaseApiResponse
import com.norrotor.asr.views.fragments.chatwithus.chatconversation.model.EnMessageResponse
import com.norrotor.asr.views.fragments.chatwithus.chatconversation.model.EnSendNotificationRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object ChatConversationRepository {
    /**
     * Created once, when the object is first used, and shared by all three calls.
     */
    private val asrDomainInterface = RetrofitClient.getODXClient()

    /**
     * Passes token, ticketId, limit and pageIndex unchanged, in that order, to the client's
     * getChatConversation.
     */
    suspend fun getChatConversation(token: String,ticketId:String,limit:String,pageIndex:String): Flow<ApiState<EnMessageResponse>> {
        return flow<ApiState<EnMessageResponse>> {
            emit(BaseApiResponse.safeApiCall {
                asrDomainInterface.getChatConversation(
                    token,
                    ticketId,
                    limit,
                    pageIndex
                )
            })
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getOfflineUser(token: String,ticketId:String): Flow<ApiState<JsonArray>> {
        return flow<ApiState<JsonArray>> {
            emit(BaseApiResponse.safeApiCall {
                asrDomainInterface.getOfflineUser(
                    token,
                    ticketId
                )
            })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The request body is passed through as given, and the result is an untyped JsonObject wrapped
     * in ApiState.
     */
    suspend fun postSendNotification(token: String, body:EnSendNotificationRequest): Flow<ApiState<JsonObject>> {
        return flow<ApiState<JsonObject>> {
            emit(BaseApiResponse.safeApiCall {
                asrDomainInterface.postSendNotification(
                    token,
                    body
                )
            })
        }.flowOn(Dispatchers.IO)
    }
}
