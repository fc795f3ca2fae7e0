/*
 * Publishes the result of creating a post on the view model's _muteNotification. Any emission with
 * non-null data becomes Success labelled Post Created, whatever its state, and one without data
 * becomes an error.
 */
package com.norrotor.asr.views.fragments.homefeed.viewmodel

import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.homefeed.model.PostItem
import kotlinx.coroutines.flow.FlowCollector

internal class UploadPostCollector(
    private val viewModel: HomeFeedRootViewModel
) : FlowCollector<ApiState<PostItem>> {
    override suspend fun emit(value: ApiState<PostItem>) {
        if (value.data != null) {
            viewModel._muteNotification
                .value = ApiState.Success(value.data, "Post Created")
        } else {
            viewModel._muteNotification.value = ApiState.Error("")
        }

    }
}
