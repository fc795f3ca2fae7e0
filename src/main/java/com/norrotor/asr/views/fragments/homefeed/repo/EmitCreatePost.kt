/*
 * Routes createPostCall through BaseApiResponse.safeApiCall and emits the ApiState of
 * MuteContentItem it yields into the caller's collector.
 */
package com.norrotor.asr.views.fragments.homefeed.repo

import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.BaseApiResponse
import com.norrotor.asr.views.fragments.homefeed.model.MuteContentItem
import com.norrotor.asr.views.fragments.homefeed.model.PostItem
import kotlinx.coroutines.flow.FlowCollector

suspend fun HomeFeedRepository.emitCreatePost(
    flowCollector: FlowCollector<ApiState<MuteContentItem>>,
    token: String,
    langCode: String,
    requestBody: PostItem
) {
    // langCode passes through untouched to createPostCall and then to createPostAsync, so this
    // function adds no default or validation of its own.
    flowCollector.emit(BaseApiResponse.safeApiCall { createPostCall(token, langCode, requestBody) })
}
