/*
 * Adds to HomeFeedRepository a Flow that passes the token and request body to the
 * mute-notification call and emits one ApiState wrapping the raw JsonObject reply.
 */
package com.norrotor.asr.views.fragments.homefeed.repo

import com.google.gson.JsonObject
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.BaseApiResponse
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun HomeFeedRepository.muteNotification(
    token: String,  requestBody: HashMap<String, Any>
): Flow<ApiState<JsonObject>> {
    return flow {
        // Emits once per collection, with the ApiState that safeApiCall returns.
        emit(BaseApiResponse.safeApiCall {
            asrDomainInterface.muteNotification(token, requestBody)
        })

    }
}
