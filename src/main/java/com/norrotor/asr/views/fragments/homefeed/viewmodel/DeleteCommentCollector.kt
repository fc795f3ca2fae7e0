/*
 * Publishes Success tagged DELETECOMMENT for every emitted state and never sets Error. The payload
 * is the nested content, or null when data or content is absent.
 */
package com.norrotor.asr.views.fragments.homefeed.viewmodel

import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.homefeed.model.MuteNotificationResponse
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteCommentCollector(private val viewModel: HomeFeedRootViewModel) :
    FlowCollector<ApiState<MuteNotificationResponse>> {
    override suspend fun emit(value: ApiState<MuteNotificationResponse>) {
        viewModel._muteNotification.value =
            ApiState.Success(value.data?.content?.content, HomeFeedRootViewModel.DELETECOMMENT)
    }

}
