/*
 * Deletes one post through the shared HomeFeedRepository client and emits the resulting ApiState
 * to whichever flow collector runs this extension.
 */
package com.norrotor.asr.views.fragments.homefeed.repo

import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.BaseApiResponse
import com.norrotor.asr.views.fragments.homefeed.model.DeleteRequest
import com.norrotor.asr.views.fragments.homefeed.model.MuteNotificationResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ApiState<MuteNotificationResponse>>.deletePostFlow(
    header: String, postId: String,
    deleteRequest: DeleteRequest
) {
    // Exactly one value is emitted per call, and emit suspends until the downstream collector has
    // taken it.
    emit(BaseApiResponse.safeApiCall {
        HomeFeedRepository.asrDomainInterface.deletePostAsync(header, postId, deleteRequest)
    })
}
