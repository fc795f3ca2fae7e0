/*
 * Runs createCompletePostCall through BaseApiResponse.safeApiCall and emits the resulting ApiState
 * of PostItem into the given flow collector, once per call.
 */
package com.norrotor.asr.views.fragments.homefeed.repo

import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.BaseApiResponse
import com.norrotor.asr.views.fragments.homefeed.model.CreatePostRequest
import com.norrotor.asr.views.fragments.homefeed.model.PostItem
import kotlinx.coroutines.flow.FlowCollector

suspend fun HomeFeedRepository.emitCreateCompletePost(
    flowCollector: FlowCollector<ApiState<PostItem>>,
    token: String,
    requestBody: CreatePostRequest
) {
    // Call this from the flow's own coroutine, because emitting from another context breaks the
    // Kotlin flow invariant.
    flowCollector.emit(BaseApiResponse.safeApiCall { createCompletePostCall(token, requestBody) })
}
