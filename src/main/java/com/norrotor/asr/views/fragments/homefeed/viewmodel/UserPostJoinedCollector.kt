/*
 * Publishes every emitted joining-user result to _userJoiner as Success, whatever the incoming
 * state. A failed call therefore reaches observers as a Success whose data may be null.
 */
package com.norrotor.asr.views.fragments.homefeed.viewmodel

import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.homefeed.model.EnMessageJoiningUserResponse

import kotlinx.coroutines.flow.FlowCollector

internal class UserPostJoinedCollector(private val model: HomeFeedRootViewModel) :
    FlowCollector<ApiState<EnMessageJoiningUserResponse>> {
    override suspend fun emit(
        value: ApiState<EnMessageJoiningUserResponse>
    ) {
        model._userJoiner.value = ApiState.Success(value.data)
    }
}
