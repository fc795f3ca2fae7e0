/*
 * Wraps createCommentCall in BaseApiResponse.safeApiCall and emits the resulting ApiState into the
 * caller's flow, so a flow builder can expose the comment request as state.
 */
package com.norrotor.asr.views.fragments.homefeed.repo

import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.BaseApiResponse
import com.norrotor.asr.views.fragments.homefeed.model.MuteNotificationResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun HomeFeedRepository.emitCreateComment(
    flowCollector: FlowCollector<ApiState<MuteNotificationResponse>>,
    token: String,
    requestBody: HashMap<String, Any>
) {
    // Exactly one value is emitted per call: whatever ApiState safeApiCall returns.
    flowCollector.emit(BaseApiResponse.safeApiCall { createCommentCall(token, requestBody) })
}
