/*
 * Forwards every report-reason result to _getReason wrapped as Success, even when data is null. An
 * upstream failure therefore reaches observers as a Success holding null.
 */
package com.norrotor.asr.views.fragments.homefeed.viewmodel

import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.homefeed.model.GetReasonResponse

import kotlinx.coroutines.flow.FlowCollector

internal class ReportReasonsCollector(private val model: HomeFeedRootViewModel) :
    FlowCollector<ApiState<GetReasonResponse>> {
    override suspend fun emit(value: ApiState<GetReasonResponse>) {
        model._getReason.value = ApiState.Success(value.data)
    }
}
