/*
 * Wraps deleteCommentCall in BaseApiResponse.safeApiCall and emits the ApiState of
 * MuteNotificationResponse it returns, so a flow builder can surface comment deletion as a single
 * state.
 */
package com.norrotor.asr.views.fragments.homefeed.repo

import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.BaseApiResponse
import com.norrotor.asr.views.fragments.homefeed.model.DeleteCommentRequest
import com.norrotor.asr.views.fragments.homefeed.model.MuteNotificationResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun HomeFeedRepository.emitDeleteComment(
    flowCollector: FlowCollector<ApiState<MuteNotificationResponse>>,
    token: String,
    postId: String,
    requestBody: DeleteCommentRequest
) {
    // deleteCommentCall sits inside the lambda, so no request starts until safeApiCall invokes
    // that block.
    flowCollector.emit(BaseApiResponse.safeApiCall { deleteCommentCall(token, postId, requestBody) })
}
