/*
 * Fetches the home feed page described by postFeedRequestBody through the same shared client and
 * emits one ApiState carrying a PostFeedResponse.
 */
package com.norrotor.asr.views.fragments.homefeed.repo

import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.BaseApiResponse
import com.norrotor.asr.views.fragments.homefeed.model.HomeFeedPostRequest
import com.norrotor.asr.views.fragments.homefeed.model.PostFeedResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ApiState<PostFeedResponse>>.getAllFeedPostFlow(
    header: String,
    postFeedRequestBody: HomeFeedPostRequest
) {
    // The header is passed through unchanged, and any wrapping of the outcome happens inside
    // safeApiCall.
    emit(BaseApiResponse.safeApiCall {
        HomeFeedRepository.asrDomainInterface.getAllFeedPost(header, postFeedRequestBody)
    })
}
