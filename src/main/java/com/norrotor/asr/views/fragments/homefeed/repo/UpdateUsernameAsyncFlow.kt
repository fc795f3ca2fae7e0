/*
 * Wraps the username update call on the shared HomeFeedRepository.asrDomainInterface in a cold
 * Flow, so nothing is sent until a collector collects it.
 */
package com.norrotor.asr.views.fragments.homefeed.repo

import com.norrotor.asr.business.reservation.LyfLoginResponse
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.BaseApiResponse
import com.norrotor.asr.views.fragments.homefeed.model.ExistUsernameResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun updateUsernameAsync(
    token: String,
    requestBody:  LyfLoginResponse.Content.ProfileDto
): Flow<ApiState<ExistUsernameResponse>> = flow {
    // Every collection runs the request again and emits exactly one ApiState, the value
    // safeApiCall returns for this call.
    emit(BaseApiResponse.safeApiCall { HomeFeedRepository.asrDomainInterface.updateUsernameAsync(token, requestBody) })
}
