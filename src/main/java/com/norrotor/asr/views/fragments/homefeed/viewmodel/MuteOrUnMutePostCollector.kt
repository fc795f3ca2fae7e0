/*
 * Turns every response from the post mute or unmute request into a Success state tagged
 * HomeFeedRootViewModel.MUTE on _muteNotification. That state carries the nested content.content
 * value, which is null when data or either nested level is absent.
 */
package com.norrotor.asr.views.fragments.homefeed.viewmodel

import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.homefeed.model.MuteNotificationResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MuteOrUnMutePostCollector(
    private val viewModel: HomeFeedRootViewModel

) : FlowCollector<ApiState<MuteNotificationResponse>> {
    override suspend fun emit(value: ApiState<MuteNotificationResponse>) {
        viewModel._muteNotification.value = ApiState.Success(value.data?.content?.content, HomeFeedRootViewModel.MUTE)
    }
}
