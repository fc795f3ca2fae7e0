/*
 * Ends the post creation chain: a PostItem in the emitted state is published as Success with the
 * message "Post Created", and a missing payload publishes an Error.
 */
package com.norrotor.asr.views.fragments.homefeed.viewmodel

import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.homefeed.model.PostItem
import kotlinx.coroutines.flow.FlowCollector

internal class CreatePostSuccessCollector(private val viewModel: HomeFeedRootViewModel) :
    FlowCollector<ApiState<PostItem>> {
    override suspend fun emit(value: ApiState<PostItem>) {
        val data = value.data
        if (data != null) {
            viewModel._muteNotification.value =
                ApiState.Success(data, "Post Created")
        } else {
            viewModel._muteNotification.value = ApiState.Error("")
        }
    }

}
