/*
 * Maps each response of a report request onto the view model's _muteNotification. Any state other
 * than Success becomes an error. A success carries the nested content.content value and the label
 * Post or Comment, chosen by the report type, so observers can tell which kind was reported.
 */
package com.norrotor.asr.views.fragments.homefeed.viewmodel

import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.homefeed.model.MuteNotificationResponse
import com.norrotor.asr.views.fragments.homefeed.model.ReportType
import kotlinx.coroutines.flow.FlowCollector

internal class ReportPostOrCommentCollector(
    private val reportType: ReportType,
    private val viewModel: HomeFeedRootViewModel
) : FlowCollector<ApiState<MuteNotificationResponse>> {
    override suspend fun emit(value: ApiState<MuteNotificationResponse>) {
        if (value !is ApiState.Success) {
            viewModel._muteNotification.value = ApiState.Error("")
            return
        }
        if (reportType == ReportType.Post) {
            viewModel._muteNotification.value = ApiState.Success(value.data?.content?.content, "Post")
        } else {
            viewModel._muteNotification.value = ApiState.Success(value.data?.content?.content, "Comment")
        }
    }
}
