/*
 * Requests the detail of one post and emits it as an ApiState of PostItem; the request is an
 * untyped HashMap passed through as is, so its keys are not checked here.
 */
package com.norrotor.asr.views.fragments.homefeed.repo

import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.BaseApiResponse
import com.norrotor.asr.views.fragments.homefeed.model.PostItem
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ApiState<PostItem>>.getPostDetailFlow(
    header: String,
    postDetailRequest: HashMap<String, Any>
) {
    emit(BaseApiResponse.safeApiCall {
        HomeFeedRepository.asrDomainInterface.getPostDetailAsync(
            header,
            postDetailRequest
        )
    })
}
