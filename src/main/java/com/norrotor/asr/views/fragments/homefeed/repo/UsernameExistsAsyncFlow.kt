/*
 * Exposes the username-exists check as a cold Flow that sends the given map as the request body.
 */
package com.norrotor.asr.views.fragments.homefeed.repo

import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.BaseApiResponse
import com.norrotor.asr.views.fragments.homefeed.model.ExistUsernameResponse
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun usernameExistsAsync(
    token: String,
    requestBody:  HashMap<String, Any>
): Flow<ApiState<ExistUsernameResponse>> = flow {
    // Emits once per collection with whatever ApiState safeApiCall builds from the call.
    emit(BaseApiResponse.safeApiCall { HomeFeedRepository.asrDomainInterface.usernameExistsAsync(token, requestBody) })
}
