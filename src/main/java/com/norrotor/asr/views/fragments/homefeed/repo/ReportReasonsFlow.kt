/*
 * Adds to HomeFeedRepository a Flow that requests the report reasons for one post in the given
 * language and emits them as a single ApiState of GetReasonResponse.
 */
package com.norrotor.asr.views.fragments.homefeed.repo

import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.BaseApiResponse
import com.norrotor.asr.views.fragments.homefeed.model.GetReasonResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun HomeFeedRepository.getReportReasonsAsync(
    token: String,
    postId: String,
    langCode: String
): Flow<ApiState<GetReasonResponse>> {
    return flow {
        emit(BaseApiResponse.safeApiCall {
            // Token, postId and langCode are passed on unchanged, in this order.
            asrDomainInterface.getReportReasonsAsync(token, postId, langCode)
        })
    }
}
