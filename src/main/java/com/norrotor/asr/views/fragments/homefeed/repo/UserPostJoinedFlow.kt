/*
 * Adds to HomeFeedRepository a Flow that requests post-joined data for one post from
 * asrDomainInterface, passing the language and the deactivation flag. It emits one ApiState of
 * EnMessageJoiningUserResponse.
 */
package com.norrotor.asr.views.fragments.homefeed.repo

import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.BaseApiResponse
import com.norrotor.asr.views.fragments.homefeed.model.EnMessageJoiningUserResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun HomeFeedRepository.getUserPostJoined(
    token: String,
    postId: String,
    langCode: String,
    postDeactivate: Boolean
): Flow<ApiState<EnMessageJoiningUserResponse>> {
    // This is a cold flow, so the request runs again on every collection and never at call time.
    return flow {
        emit(BaseApiResponse.safeApiCall {
            asrDomainInterface.getUserPostJoined(token, postId, langCode,postDeactivate)
        })
    }
}
