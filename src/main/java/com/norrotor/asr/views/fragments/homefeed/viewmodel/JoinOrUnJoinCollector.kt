/*
 * Maps join and unjoin responses onto _muteNotification. Success keeps the inner content, tagged
 * with JOINORUNJOIN, so observers of that shared state can tell which action finished. Error
 * becomes an Error with an empty message, and any other state is ignored.
 */
package com.norrotor.asr.views.fragments.homefeed.viewmodel

import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.homefeed.model.MuteNotificationResponse

import kotlinx.coroutines.flow.FlowCollector

internal class JoinOrUnJoinCollector(private val model: HomeFeedRootViewModel) :
    FlowCollector<ApiState<MuteNotificationResponse>> {
    override suspend fun emit(value: ApiState<MuteNotificationResponse>) {
        if (value is ApiState.Success) {
            model._muteNotification.value = ApiState.Success(value.data?.content?.content, HomeFeedRootViewModel.JOINORUNJOIN)
        } else if (value is ApiState.Error) {
            model._muteNotification.value = ApiState.Error("")
        }
    }
}
