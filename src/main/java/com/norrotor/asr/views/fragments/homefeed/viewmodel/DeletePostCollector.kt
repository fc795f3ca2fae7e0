/*
 * Publishes Success tagged DELETE for every emitted state, whatever its kind. The payload is
 * data.content.content, or null when any link in that chain is missing.
 */
package com.norrotor.asr.views.fragments.homefeed.viewmodel

import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.homefeed.model.MuteNotificationResponse
import kotlinx.coroutines.flow.FlowCollector

internal class DeletePostCollector(private val viewModel: HomeFeedRootViewModel) :
    FlowCollector<ApiState<MuteNotificationResponse>> {
    override suspend fun emit(value: ApiState<MuteNotificationResponse>) {
        viewModel._muteNotification.value =
            ApiState.Success(value.data?.content?.content, HomeFeedRootViewModel.DELETE)
    }

}
