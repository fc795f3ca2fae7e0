/*
 * Adds to HomeFeedRepository a Flow that sends the token and request body to asrDomainInterface's
 * join-or-unjoin call and emits one ApiState holding a MuteNotificationResponse.
 */
package com.norrotor.asr.views.fragments.homefeed.repo

import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.BaseApiResponse
import com.norrotor.asr.views.fragments.homefeed.model.MuteNotificationResponse
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun HomeFeedRepository.joinOrUnJoinPostAsync(
    token: String,
    requestBody: HashMap<String, Any>
): Flow<ApiState<MuteNotificationResponse>> {
    // This is a cold flow, so no request is sent when the function is called. Each collection
    // sends the request again.
    return flow {
        emit(BaseApiResponse.safeApiCall {
            asrDomainInterface.joinOrUnJoinPostAsync(token, requestBody)
        })
    }
}
